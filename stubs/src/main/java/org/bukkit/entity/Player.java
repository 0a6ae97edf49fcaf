package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** Stand-in for a Minecraft player. */
public class Player implements CommandSender, InventoryHolder {
    /** Host's part: the messages sent so far. */
    public final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this, 36, "Inventory");
    private final World world = new World();
    private Inventory openInventory;

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location();
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    /**
     * This gives back the recorded inventory, or null before one is opened. Bukkit returns an
     * InventoryView that is never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }
}
