package de.themoep.inventorygui;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Replacement for InventoryGui's GuiElement: what the cells of one layout character show and do.
 * A cell is named by its index among those cells.
 */
public abstract class GuiElement {
    private final char slotChar;

    protected GuiElement(char slotChar) {
        this.slotChar = slotChar;
    }

    public char getSlotChar() {
        return slotChar;
    }

    public abstract ItemStack getItem(Player who, int index);

    boolean click(Click click) {
        return false;
    }

    void put(Player who, int index, ItemStack item) {
    }

    public interface Action {
        boolean onClick(Click click);
    }

    public static class Click {
        private final InventoryGui gui;
        final Player who;
        final int index;

        Click(InventoryGui gui, Player who, int index) {
            this.gui = gui;
            this.who = who;
            this.index = index;
        }

        public InventoryGui getGui() {
            return gui;
        }
    }
}
