// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.event.block;

/**
 * Empty here, while Bukkit's class has one handler per block event.
 */
public class BlockListener {
}
