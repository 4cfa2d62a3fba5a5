// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.plugin.java;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private String name;

    public void init(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public Server getServer() { return server; }

    // The jar's config.yml, overridden by the admin's plugins/<name>/config.yml where there is one.
    public FileConfiguration getConfig() {
        // Both files are read anew on each call, unlike Bukkit, which loads the config once and
        // keeps it.
        Map<String, Object> values = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        try (Reader admin = new FileReader("plugins/" + name + "/config.yml")) {
            values.putAll(new Yaml().load(admin));
        } catch (java.io.FileNotFoundException e) {
            // no admin config: the defaults stand
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new FileConfiguration(values);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
