// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;
    private int typeId;
    private byte data;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public int getTypeId() { return typeId; }
    public byte getData() { return data; }

    public void setTypeId(int typeId) {
        setTypeIdAndData(typeId, (byte) 0, true);
    }

    /**
     * applyPhysics is ignored here, whereas Bukkit updates neighbouring blocks when it is true.
     */
    public void setTypeIdAndData(int typeId, byte data, boolean applyPhysics) {
        this.typeId = typeId;
        this.data = data;
    }
}
