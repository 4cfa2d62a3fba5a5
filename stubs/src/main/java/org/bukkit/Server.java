// Stand-in for the Bukkit server API and the Minecraft server, not the real ones: one world, players by number,
// and the plug-in named by plugin.yml, driven by console commands.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World();
    public Player player = new Player();
    private final Map<Integer, Player> players = new HashMap<>(Map.of(0, player));
    public final JavaPlugin plugin;
    private final PluginManager pluginManager = new PluginManager();

    /**
     * Loads and enables the plug-in named by plugin.yml at once. In Bukkit, Server is an
     * interface, and a plug-in loader does this.
     */
    public Server() throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, (String) yml.get("name"));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    // Runs one console command; returns what it prints, or null.
    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        int[] n = new int[a.length];
        for (int i = 1; i < a.length; i++) {
            n[i] = Integer.parseInt(a[i]);
        }
        Block block = a.length > 3 ? world.getBlockAt(new Location(world, n[1], n[2], n[3])) : null;
        switch (a[0]) {
            case "set" -> block.setTypeIdAndData(n[4], (byte) (a.length > 5 ? n[5] : 0), true);
            case "get" -> { return block.getTypeId() + ":" + block.getData(); }
            case "hold" -> player.setItemInHand(new ItemStack(n[1]));
            // Switches which player later commands act for, creating player N on first use. Bukkit
            // has no numbered players.
            case "player" -> player = players.computeIfAbsent(n[1], k -> new Player());
            case "op" -> player.setOp(true);
            case "left", "right" -> {
                // A click that hits no block is a click on air.
                boolean air = block.getTypeId() == 0;
                Action action = Action.valueOf(a[0].toUpperCase() + (air ? "_CLICK_AIR" : "_CLICK_BLOCK"));
                pluginManager.callEvent(new PlayerInteractEvent(player, action, air ? null : block));
            }
            default -> throw new IllegalArgumentException(line);
        }
        return null;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                String out = server.run(line);
                if (out != null) {
                    System.out.println(out);
                }
            } catch (RuntimeException e) {
                System.out.println("commands: set X Y Z ID [DATA], get X Y Z, hold ID, player N, op, left X Y Z, right X Y Z");
            }
        }
        server.plugin.onDisable();
    }
}
