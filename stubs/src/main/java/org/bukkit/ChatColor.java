// Stand-in for the Bukkit server API, not the real one.
package org.bukkit;

/**
 * Only three of Bukkit's colours exist here.
 */
public enum ChatColor {
    GREEN('a'), GRAY('7'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00a7" + code;
    }
}
