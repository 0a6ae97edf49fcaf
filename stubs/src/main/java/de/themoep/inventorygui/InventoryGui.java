package de.themoep.inventorygui;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/** Replacement for InventoryGui: rows of 9 cells, each shown by the element of its layout character. */
public class InventoryGui implements InventoryHolder {
    private final String[] rows;
    private final Map<Character, GuiElement> elements = new HashMap<>();
    private final Inventory inventory;
    private CloseAction closeAction;

    public InventoryGui(JavaPlugin plugin, InventoryHolder owner, String title, String[] rows) {
        this.rows = rows;
        inventory = new Inventory(this, rows.length * 9, title);
    }

    public void addElement(GuiElement element) {
        elements.put(element.getSlotChar(), element);
    }

    public GuiElement getElement(char slotChar) {
        return elements.get(slotChar);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public void setCloseAction(CloseAction closeAction) {
        this.closeAction = closeAction;
    }

    public void show(Player player) {
        draw(player, true);
        player.openInventory(inventory);
    }

    public void draw(Player player, boolean updateTitle) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            GuiElement element = getElement(charAt(slot));
            inventory.setItem(slot, element == null ? null : element.getItem(player, index(slot)));
        }
    }

    /** Host's part: the player clicks a cell. */
    public boolean click(Player player, int slot) {
        GuiElement element = getElement(charAt(slot));
        return element != null && element.click(new GuiElement.Click(this, player, index(slot)));
    }

    /** Host's part: the player puts an item into a cell; only a storage cell keeps it. */
    public void put(Player player, int slot, ItemStack item) {
        GuiElement element = getElement(charAt(slot));
        if (element != null) {
            element.put(player, index(slot), item);
        }
        draw(player, false);
    }

    /** Host's part: the player closes the GUI. */
    public void close(Player player) {
        if (closeAction != null) {
            closeAction.onClose(new Close());
        }
    }

    public interface CloseAction {
        boolean onClose(Close close);
    }

    public static class Close {
    }

    private char charAt(int slot) {
        return rows[slot / 9].charAt(slot % 9);
    }

    /** The cell's index among the cells of its character. */
    private int index(int slot) {
        return (int) String.join("", rows).substring(0, slot).chars().filter(c -> c == charAt(slot)).count();
    }
}
