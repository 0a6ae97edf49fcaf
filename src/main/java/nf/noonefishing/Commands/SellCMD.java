/*
 * Opens a sell menu whose top four rows form a 36-slot storage area where the player places items
 * to sell. The sell button prices each slot with FishingEvent.getPrice, multiplies by the stack
 * size, clears every slot with a positive price, and deposits the total through Vault. If the
 * deposit fails, the earlier contents are put back. Closing the menu hands any leftover items to
 * the player through NoOneFishingAPI.giveCopyOfCaught, which adds them to the inventory or drops
 * them at the player's feet.
 */
package nf.noonefishing.Commands;

import de.themoep.inventorygui.DynamicGuiElement;
import de.themoep.inventorygui.GuiStorageElement;
import de.themoep.inventorygui.InventoryGui;
import de.themoep.inventorygui.StaticGuiElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import nf.noonefishing.API.NoOneFishingAPI;
import nf.noonefishing.Listeners.FishingEvent;
import nf.noonefishing.NooneFishing;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SellCMD implements CommandExecutor, Listener {
    /**
     * Static and set by the constructor, so cgi and onCommand depend on an instance having been
     * built first.
     */
    private static NooneFishing pl;
    public SellCMD(NooneFishing plugin) {
        pl = plugin;
    }

    /**
     * Read once when the object is built; while it stays null, the command only sends msg.vault.
     */
    Economy econ = NooneFishing.getEconomy();

    /**
     * Four rows of 's' give 36 cells, the same size as the backing inventory created per command;
     * 'h' holds the sell button.
     */
    String[] guiSetup = new String[]{
            "sssssssss",
            "sssssssss",
            "sssssssss",
            "sssssssss",
            "####h####"};

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (econ == null) {
            sender.sendMessage(pl.gcprefix("msg.vault"));
            return true;
        }

        if (!(sender instanceof Player player)) {
            return false;
        }

        if (pl.getConfig().getBoolean("settings.fishselling") == false) {
            player.sendMessage(pl.gcprefix("msg.sellnotavaible"));
            return true;
        }

        //Starting the GUI
        InventoryGui gui = new InventoryGui(pl, player, pl.gc("sellmenu.title"), guiSetup);

        gui.addElement(new StaticGuiElement('#', cgi(Material.BLACK_STAINED_GLASS_PANE, " ", new ArrayList<String>())));
        // A fresh inventory for each use of the command, so players never share stored items.
        Inventory inv = Bukkit.createInventory(player, 36);

        gui.addElement(new DynamicGuiElement('s', (viewer)-> {
            return new GuiStorageElement('i', inv);
        }));
        // Items left unsold go back to the player when the menu is closed.
        gui.setCloseAction(close -> {
            for (ItemStack item : inv.getContents()) {
                if (item != null) {
                    NoOneFishingAPI.giveCopyOfCaught(item, player);
                }
            }
            return false;
        });
        gui.addElement(new StaticGuiElement('h', cgi(Material.getMaterial(pl.gc("sellmenu.sellbtn.item").toUpperCase(Locale.ROOT)), pl.gc("sellmenu.sellbtn.name"), pl.getConfig().getStringList("sellmenu.sellbtn.lore")), 1, click -> {
            double sum = 0;
            int count = 0;
            // The array is taken before any slot is cleared; the failure branch restores the slots
            // from it.
            ItemStack[] contents = inv.getContents();
            for(int i = 0; i < 36; i++) {
                // Only items priced above 0 are sold, and count counts stacks rather than single
                // items: 3 fish at 1.5 plus 1 at 2.0 gives a sum of 6.5 and a count of 2.
                if(FishingEvent.getPrice(click.getGui().getElement('s').getItem(player, i)) > 0) {
                    sum += (FishingEvent.getPrice(click.getGui().getElement('s').getItem(player, i))) * click.getGui().getElement('s').getItem(player, i).getAmount();
                    count++;
                    inv.setItem(i, new ItemStack(Material.AIR));
                    click.getGui().draw(player, true);
                }
            }
            EconomyResponse r = econ.depositPlayer(player, sum);
            // With nothing to sell, a deposit of 0 is still made but no message is sent.
            if (r.transactionSuccess() && count > 0) {
                player.sendMessage(pl.gcprefix("msg.sell").replace("%price%", String.valueOf(round(sum, 2))).replace("%count%", String.valueOf(count)));
            } else if (!r.transactionSuccess()) {
                inv.setContents(contents);
                click.getGui().draw(player, true);
            }
            return true;
        }));

        gui.show(player);
        return true;
    }

    /**
     * Use to create GUI item
     * @param material       It can be an item material or spawn egg
     * @param name           Display name of the item
     * @param lore           Lore lines, colored before they are set
     */
    public static ItemStack cgi(Material material, String name, List<String> lore) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();
        // Unlike the lore, the name is set without hexcolor.
        meta.setDisplayName(name);
        if(!lore.isEmpty()) {
            for (int i = 0; i < lore.size(); i++) {
                // Changes the caller's list in place.
                lore.set(i, pl.hexcolor(lore.get(i)));
            }
            meta.setLore(lore);
        }
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Forces to round the price
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // Going through Double.toString gives the shortest decimal form, so 2.675 becomes 2.68
        // under HALF_UP rather than following its binary value down to 2.67.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
