package de.themoep.inventorygui;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Replacement for InventoryGui's GuiStorageElement: its n-th cell shows and takes an inventory's n-th item. */
public class GuiStorageElement extends GuiElement {
    private final Inventory storage;

    public GuiStorageElement(char slotChar, Inventory storage) {
        super(slotChar);
        this.storage = storage;
    }

    @Override
    public ItemStack getItem(Player who, int index) {
        return storage.getItem(index);
    }

    @Override
    void put(Player who, int index, ItemStack item) {
        storage.setItem(index, item);
    }
}
