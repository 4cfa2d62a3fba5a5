// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.event;

public class Event {
    /**
     * Only one type and priority here, unlike Bukkit.
     */
    public enum Type { PLAYER_INTERACT }
    public enum Priority { Normal }
}
