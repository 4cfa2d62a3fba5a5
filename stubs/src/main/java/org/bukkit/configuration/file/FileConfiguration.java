// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public int getInt(String path) {
        // Dotted paths are not followed here, unlike Bukkit.
        return values.get(path) instanceof Number n ? n.intValue() : 0;
    }
}
