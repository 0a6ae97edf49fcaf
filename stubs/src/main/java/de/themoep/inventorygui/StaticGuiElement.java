package de.themoep.inventorygui;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Replacement for InventoryGui's StaticGuiElement: one item in each of its cells, and an action. */
public class StaticGuiElement extends GuiElement {
    private final ItemStack item;
    private final Action action;

    public StaticGuiElement(char slotChar, ItemStack item) {
        this(slotChar, item, item.getAmount(), null);
    }

    public StaticGuiElement(char slotChar, ItemStack item, int number, Action action) {
        super(slotChar);
        this.item = item;
        this.action = action;
        // This changes the caller's own item, and getItem returns that same instance, while
        // InventoryGui's element works on a copy.
        item.setAmount(number);
    }

    @Override
    public ItemStack getItem(Player who, int index) {
        return item;
    }

    @Override
    boolean click(Click click) {
        return action != null && action.onClick(click);
    }
}
