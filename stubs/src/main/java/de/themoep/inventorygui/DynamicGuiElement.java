package de.themoep.inventorygui;

import java.util.function.Function;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Replacement for InventoryGui's DynamicGuiElement: asks its function for the element to use. */
public class DynamicGuiElement extends GuiElement {
    private final Function<Player, GuiElement> query;

    public DynamicGuiElement(char slotChar, Function<Player, GuiElement> query) {
        super(slotChar);
        this.query = query;
    }

    @Override
    public ItemStack getItem(Player who, int index) {
        // Queries on every call; InventoryGui caches each player's element until update.
        return query.apply(who).getItem(who, index);
    }

    @Override
    boolean click(Click click) {
        return query.apply(click.who).click(click);
    }

    @Override
    void put(Player who, int index, ItemStack item) {
        query.apply(who).put(who, index, item);
    }
}
