// Stand-in for the Bukkit server API, not the real one. The world is air until a block is set.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(Location l) {
        int x = (int) Math.floor(l.getX()), y = (int) Math.floor(l.getY()), z = (int) Math.floor(l.getZ());
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z));
    }
}
