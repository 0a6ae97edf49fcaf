package org.bukkit.inventory;

import java.util.Arrays;
import org.bukkit.Material;

/** Stand-in for Bukkit's Inventory: numbered slots, each empty (null) or holding a stack. */
public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] contents;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        contents = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        System.arraycopy(items, 0, contents, 0, contents.length);
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item == null || item.getType() == Material.AIR ? null : item;
    }

    /** Joins each stack to a similar one, else puts it into the first empty slot. */
    public void addItem(ItemStack... items) {
        // Stacks grow past the max stack size, and items with no room are lost without notice.
        // Bukkit caps stacks and returns leftovers in a map.
        for (ItemStack item : items) {
            ItemStack similar = Arrays.stream(contents).filter(item::isSimilar).findFirst().orElse(null);
            int empty = Arrays.asList(contents).indexOf(null);
            if (similar != null) {
                similar.setAmount(similar.getAmount() + item.getAmount());
            } else if (empty >= 0) {
                contents[empty] = item;
            }
        }
    }
}
