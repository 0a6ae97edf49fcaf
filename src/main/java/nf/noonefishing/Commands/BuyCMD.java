package nf.noonefishing.Commands;

import de.themoep.inventorygui.GuiElementGroup;
import de.themoep.inventorygui.InventoryGui;
import de.themoep.inventorygui.StaticGuiElement;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import nf.noonefishing.Classes.Bait;
import nf.noonefishing.NooneFishing;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Opens the bait shop and charges the player through the economy for each bait bought.
 */
public class BuyCMD implements CommandExecutor {

    private static NooneFishing pl;
    public BuyCMD(NooneFishing plugin) {
        pl = plugin;
    }

    /**
     * Both values are fetched once, when this command object is created.
     */
    List<Bait> baits = NooneFishing.getBaits();

    Economy econ = NooneFishing.getEconomy();

    /**
     * The five 'g' cells hold the bait group inside a border of '#' panes.
     */
    String[] guiSetup = new String[]{
            "#########",
            "# ggggg #",
            "#########"};

    @SuppressWarnings("removal")
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The sender must be a Player.
        if (!(sender instanceof Player player)) {
            return false;
        }

        //Starting the GUI
        InventoryGui gui = new InventoryGui(pl, player, pl.gc("baitmenu.title"), guiSetup);
        // Model data of -1 and an empty lore keep cgi from touching the bait, so null is accepted
        // here.
        gui.addElement(new StaticGuiElement('#', cgi(null, Material.BLACK_STAINED_GLASS_PANE, " ", new ArrayList<String>(), -1)));

        //Centered Group
        GuiElementGroup group = new GuiElementGroup('g');
        for(Bait b : baits) {
            group.addElement(new StaticGuiElement('1', cgi(b, Material.getMaterial(b.material), b.name, pl.getConfig().getStringList("baitmenu.baititem.lore"), b.CustomModelData), 1, click -> {

                // Checked before withdrawing, so a player with a full inventory is never charged.
                if(hasAvaliableSlot(player)) {
                    ItemStack item = cgi(b, Material.getMaterial(b.material), b.name, b.lore, b.CustomModelData);
                    setNBT(item, b.type, b.count, b.chanceadd);
                    // Runs after setNBT, so a positive configured value replaces the random model
                    // data set there.
                    if (b.CustomModelData > 0) {
                        ItemMeta meta = item.getItemMeta();
                        meta.setCustomModelData(b.CustomModelData);
                        item.setItemMeta(meta);
                    }

                    // The item is given only if the withdrawal succeeds; a failed payment sends no
                    // message.
                    EconomyResponse r = econ.withdrawPlayer(player, b.price);
                    if (r.transactionSuccess()) {
                        player.getInventory().addItem(item);
                        player.sendMessage(pl.gcprefix("msg.buybites").replace("%price%", String.valueOf(b.price)).replace("%name%", pl.hexcolor(b.name)));
                    }
                } else {
                    player.sendMessage(pl.gcprefix("msg.fullinv"));
                }
                return true;
            }));
        }
        gui.addElement(group);
        gui.show(player);
        return true;
    }

    /**
     * This sets the values of the bait to item.
     * @param bait        Spawn egg or item material
     * @param type        Type of the bait
     * @param count       Amount of bait
     * @param chance      Added chance of the bait
     * @return Complete ItemStack
     * Condition check if the custommodeldata should be applied or not
     */
    public static ItemStack setNBT(ItemStack bait, String type, Integer count, Integer chance) {
        NamespacedKey nbttype = new NamespacedKey(Bukkit.getPluginManager().getPlugin("NoOneFishing"), "nf-bait-type");
        NamespacedKey nbtcount = new NamespacedKey(Bukkit.getPluginManager().getPlugin("NoOneFishing"), "nf-bait-count");
        NamespacedKey nbtchance = new NamespacedKey(Bukkit.getPluginManager().getPlugin("NoOneFishing"), "nf-bait-chance");

        ItemMeta itemMeta = bait.getItemMeta();
        // With stacking off, random model data makes each bought bait's meta differ, so separate
        // purchases do not merge.
        if(pl.getConfig().getBoolean("settings.bait-stack") == false) {
            // Arguments are reversed, giving 1337228 - r*1337227 for r in [0,1), so after the cast
            // 1..1337228. For r = 0.5 it gives 668614.5, which becomes 668614.
            itemMeta.setCustomModelData((int) RandomWeight(0,1337228));
        }
        itemMeta.getPersistentDataContainer().set(nbttype, PersistentDataType.STRING, type);
        itemMeta.getPersistentDataContainer().set(nbtcount, PersistentDataType.INTEGER, count);
        itemMeta.getPersistentDataContainer().set(nbtchance, PersistentDataType.INTEGER, chance);
        bait.setItemMeta(itemMeta);

        return bait;
    }

    /**
     * Random value used as custom model data so baits don't stack
     */
    public static double RandomWeight(double max, double min) {
        // When max < min the span is negative, and the result runs from just above max+1 up to
        // min.
        return Math.random() * ((max - min) + 1) + min;
    }

    /**
     * Use to create GUI item string based yml values
     * Condition checks if we used custommodeldata or not.
     * @param b              Instance of the bait.class
     * @param material       It can be an item material or spawn egg
     * @param name           Display name of the item
     * @param lore           Lore where placeholder are also included
     * @param CMD            If it's more than 0 the bait's custom model data is applied
     */
    public ItemStack cgi(Bait b, Material material, String name, List<String> lore, int CMD) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();
        // A positive value reads the bait, so b must not be null here.
        if(CMD > 0) {
            meta.setCustomModelData(b.CustomModelData);
            item.setItemMeta(meta);
        }

        meta.setDisplayName(pl.hexcolor(name));
        // Placeholders read from b, so b must not be null whenever the lore is non-empty. An empty
        // lore sets no lore.
        if(!lore.isEmpty()) {
            for (int i = 0; i < lore.size(); i++) {
                // Rewrites the given list in place.
                lore.set(i, pl.hexcolor(lore.get(i).replace("%price%", String.valueOf(b.getPrice())).replace("%count%", String.valueOf(b.getCount())).replace("%chance%", String.valueOf(b.getChanceadd()))));
            }

            meta.setLore(lore);
        }
        item.setItemMeta(meta);

        return item;
    }


    /**
     * Same rule as the API check: more than five empty slots.
     */
    public static boolean hasAvaliableSlot(Player player) {
        Inventory inv = player.getInventory();
        int c = 0;
        for (ItemStack item : inv.getContents()) {
            if (item == null) {
                c++;
            }
        }
        if(c > 5) {
            return true;
        } else {
            return false;
        }
    }
}
