package de.themoep.inventorygui;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Replacement for InventoryGui's GuiElementGroup: its n-th element in its n-th cell. */
public class GuiElementGroup extends GuiElement {
    private final List<GuiElement> elements = new ArrayList<>();

    public GuiElementGroup(char slotChar) {
        super(slotChar);
    }

    public void addElement(GuiElement element) {
        elements.add(element);
    }

    @Override
    public ItemStack getItem(Player who, int index) {
        // There is no filler item and there are no pages. Cells past the last element stay empty,
        // unlike in InventoryGui's group.
        return index < elements.size() ? elements.get(index).getItem(who, 0) : null;
    }

    @Override
    boolean click(Click click) {
        return click.index < elements.size() && elements.get(click.index).click(click);
    }
}
