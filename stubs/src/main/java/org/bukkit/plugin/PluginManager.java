// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    public final List<PlayerListener> listeners = new ArrayList<>();

    public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
        // Type, priority and plugin are ignored here, unlike Bukkit.
        listeners.add(listener);
    }

    public void callEvent(PlayerInteractEvent event) {
        for (PlayerListener listener : listeners) {
            listener.onPlayerInteract(event);
        }
    }
}
