/*
 * Block listener that keeps the Remover plugin instance passed in but overrides no block event
 * handlers.
 */
package me.norvara.remover;

import org.bukkit.event.block.BlockListener;

/**
 * Remover block listener
 * 
 */
public class RBlockListener extends BlockListener {
    @SuppressWarnings("unused")
	private final Remover plugin;

    public RBlockListener(final Remover instance) {
        plugin = instance;
    }
}
