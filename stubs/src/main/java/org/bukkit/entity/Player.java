// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;

public class Player {
    public final List<String> messages = new ArrayList<>();
    private ItemStack itemInHand = new ItemStack(0);
    private boolean op;

    public ItemStack getItemInHand() { return itemInHand; }
    public void setItemInHand(ItemStack item) { itemInHand = item; }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }

    // No permissions plug-in here: a node is given to ops only.
    public boolean hasPermission(String node) {
        return op;
    }

    public void sendMessage(String message) {
        // Kept and printed to the console instead of sent to a client.
        messages.add(message);
        System.out.println(message);
    }
}
