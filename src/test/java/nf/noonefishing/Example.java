/*
 * Runs the plugin end to end on the stub server and prints what a player would see. An in-memory
 * economy is registered before the plugin loads, and a player is given 100. The player buys the
 * bait in shop cell 11, puts two priced stacks into the fish market and presses its button in cell
 * 40. The GUI, the inventory, the messages and the balance are then printed.
 */
package nf.noonefishing;

import de.themoep.inventorygui.InventoryGui;
import net.milkbowl.vault.economy.Economy;
import nf.noonefishing.API.NoOneFishingAPI;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import stubs.MemoryEconomy;

/** The host's part: the server loads the plugin; a player with 100 buys a worm and sells fish. */
public class Example {

    public static void main(String[] args) throws ReflectiveOperationException {
        // start() replaces the plugin and service managers, so this must come before anything is
        // registered or loaded.
        Bukkit.start();
        MemoryEconomy economy = new MemoryEconomy();
        // The economy is registered before loadPlugin, because onEnable reads it only once.
        Bukkit.getServicesManager().register(Economy.class, economy);
        // The key's namespace is the plugin name in lower case, the same namespace the plugin uses
        // for its own tags.
        NamespacedKey price = new NamespacedKey(Bukkit.getPluginManager().loadPlugin(), "nf-fish-price");
        Player player = new Player();
        economy.depositPlayer(player, 100);

        Bukkit.dispatchCommand(player, "buy");
        show(player.getOpenInventory()).click(player, 11);
        Bukkit.dispatchCommand(player, "sell");
        InventoryGui market = (InventoryGui) player.getOpenInventory().getHolder();
        // By their per-item tags, the stacks are worth 4 × 2.5 + 3 × 1.125 = 13.375.
        market.put(player, 0, NoOneFishingAPI.replaceDoubleNBT(new ItemStack(Material.COD, 4), price, PersistentDataType.DOUBLE, 2.5));
        market.put(player, 1, NoOneFishingAPI.replaceDoubleNBT(new ItemStack(Material.SALMON, 3), price, PersistentDataType.DOUBLE, 1.125));
        show(player.getOpenInventory()).click(player, 40);
        show(player.getOpenInventory());
        show(player.getInventory());
        System.out.println("Messages: " + player.messages + "\nBalance: " + economy.getBalance(player));
    }

    private static InventoryGui show(Inventory inventory) {
        System.out.println(inventory.getTitle() + ":");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                System.out.println("  " + slot + ": " + inventory.getItem(slot));
            }
        }
        // The player's own inventory is held by the Player, so here this gives null.
        return inventory.getHolder() instanceof InventoryGui gui ? gui : null;
    }
}
