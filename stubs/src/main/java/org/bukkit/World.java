package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;

/** Stand-in for a Minecraft world: it keeps what is dropped into it. */
public class World {
    /** Host's part: the items dropped so far. */
    public final List<ItemStack> dropped = new ArrayList<>();

    public void dropItem(Location location, ItemStack item) {
        dropped.add(item);
    }
}
