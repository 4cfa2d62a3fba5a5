// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.event.player;

/**
 * Only the interact handler here, while Bukkit's class has one handler per player event.
 */
public class PlayerListener {
    public void onPlayerInteract(PlayerInteractEvent event) {
    }
}
