/*
 * Plug-in main class: on enable it reads the tool's item id into configTool and registers the
 * player listener for interact clicks. Both listeners are built with this plug-in.
 */
package me.norvara.remover;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Remover for Bukkit
 * 
 */
public class Remover extends JavaPlugin {
    private final RPlayerListener playerListener = new RPlayerListener(this);
    private final RBlockListener blockListener = new RBlockListener(this);
    public int configTool; // Item id of the tool, read from config key "tool"

    public void onEnable() {
        // With no tool key in either config file, getInt gives 0.
        configTool = getConfig().getInt("tool");
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
    }

    public void onDisable() {
    }
}
