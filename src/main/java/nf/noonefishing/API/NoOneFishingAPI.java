package nf.noonefishing.API;

import nf.noonefishing.NooneFishing;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Static helpers for other plugins. The constructor only stores the plugin, and
 * getCompetitionPoint reads its config through that field, so one instance must be created before
 * that method is called.
 */
public class NoOneFishingAPI implements Listener{

    private static NooneFishing pl;

    public NoOneFishingAPI(NooneFishing plugin) {
        pl = plugin;
    }

    /**
     * Returns a true if the item is a custom catch.
     * @param item ItemStack from PlayerFishEvent
     * @return Boolean
     */
    public static boolean checkCustomCatch(ItemStack item) {
        // Only the key's presence with a STRING value counts; the stored value is not read.
        NamespacedKey nbtname = new NamespacedKey(Bukkit.getPluginManager().getPlugin("NoOneFishing"), "nf-fish-name");
        if(item.getItemMeta().getPersistentDataContainer().has(nbtname, PersistentDataType.STRING)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a true if the competition is started otherwise false
     * @return boolean
     */
    public static boolean checkCompetiton() {
        return NooneFishing.CompetitionStarted;
    }

    /**
     * Gives the item to the player, or drops it at the player's location if the inventory is nearly full
     * @param item ItemStack from PlayerFishEvent
     * @param player Bukkit.getPlayer(player)
     */
    public static void giveCopyOfCaught(ItemStack item, Player player) {
        // Needs more than five free slots, so with exactly five free the item is dropped at the
        // player's feet even though it would fit.
        if(hasAvaliableSlot(player)) {
            player.getInventory().addItem(item);
        } else {
            player.getWorld().dropItem(player.getLocation(), item);
        }
    }

    /**
     * Simple API replacing or adding nbt to an itemstack
     * @param item The item that has been caught
     * @param key NamespacedKey it should always be Bukkit.getPluginManager().getPlugin(*NameOfThePlugin*)
     * @param type PersistentDataType.STRING
     * @param value What's the value of the NBT will be
     * @return The same ItemStack with the updated values
     */
    public static ItemStack replaceStringNBT(ItemStack item, NamespacedKey key, PersistentDataType type, String value) {
        // No copy is made: the argument is changed in place and the same reference is returned, so
        // callers holding the original see the new value.
        ItemMeta meta = item.getItemMeta();
        // Overwrites any earlier value under the same key.
        meta.getPersistentDataContainer().set(key, type ,value);
        // Bukkit hands out a copy of the meta, so the change is lost unless it is written back
        // here.
        item.setItemMeta(meta);

        return item;
    }
    /**
     * Simple API replacing or adding nbt to an itemstack
     * @param item The item that has been caught
     * @param key NamespacedKey it should always be Bukkit.getPluginManager().getPlugin(*NameOfThePlugin*)
     * @param type PersistentDataType.INTEGER
     * @param value What's the value of the NBT will be
     * @return The same ItemStack with the updated values
     */
    public static ItemStack replaceIntNBT(ItemStack item, NamespacedKey key, PersistentDataType type, Integer value) {
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(key, type ,value);
        item.setItemMeta(meta);

        return item;
    }
    /**
     * Simple API replacing or adding nbt to an itemstack
     * @param item The item that has been caught
     * @param key NamespacedKey it should always be Bukkit.getPluginManager().getPlugin(*NameOfThePlugin*)
     * @param type PersistentDataType.DOUBLE
     * @param value What's the value of the NBT will be
     * @return The same ItemStack with the updated values
     */
    public static ItemStack replaceDoubleNBT(ItemStack item, NamespacedKey key, PersistentDataType type, Double value) {
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(key, type ,value);
        item.setItemMeta(meta);

        return item;
    }
    /**
     * Simple API replacing or adding nbt to an itemstack
     * @param item The item that has been caught
     * @param key NamespacedKey it should always be Bukkit.getPluginManager().getPlugin(*NameOfThePlugin*)
     * @param type PersistentDataType.FLOAT
     * @param value What's the value of the NBT will be
     * @return The same ItemStack with the updated values
     */
    public static ItemStack replaceFloatNBT(ItemStack item, NamespacedKey key, PersistentDataType type, Float value) {
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(key, type ,value);
        item.setItemMeta(meta);

        return item;
    }

    /**
     * It Returns competition point based on "competition.typepoints"
     * and gives custom points by the "nf-fish-ccp" value when it is set and not negative
     * @param item The caught item
     * @return int
     */
    public static int getCompetitionPoint(ItemStack item) {
        String type = item.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(Bukkit.getPluginManager().getPlugin("NoOneFishing"), "nf-fish-rarity"), PersistentDataType.STRING);
        // Stays 0 when the item has no custom-point key.
        int ccp = 0;
        if(item.getItemMeta().getPersistentDataContainer().has(new NamespacedKey(Bukkit.getPluginManager().getPlugin("NoOneFishing"), "nf-fish-ccp"), PersistentDataType.INTEGER)) {
            ccp = item.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(Bukkit.getPluginManager().getPlugin("NoOneFishing"), "nf-fish-ccp"), PersistentDataType.INTEGER);
        }
        // A rarity that is missing, not in the list below, or not set in config, scores 0.
        if(type == null) {
            type = "";
        }
        int p = 0;
        if(type.equals("common")) {
            p = pl.getConfig().getInt("competition.typepoints.common");
        } else if(type.equals("uncommon")) {
            p = pl.getConfig().getInt("competition.typepoints.uncommon");
        } else if(type.equals("rare")) {
            p = pl.getConfig().getInt("competition.typepoints.rare");
        } else if(type.equals("mythical")) {
            p = pl.getConfig().getInt("competition.typepoints.mythical");
        } else if(type.equals("legendary")) {
            p = pl.getConfig().getInt("competition.typepoints.legendary");
        } else if(type.equals("divine")) {
            p = pl.getConfig().getInt("competition.typepoints.divine");
        }

        // A present, non-negative custom value replaces the rarity points, and 0 counts as
        // present. With rare configured as 10, a custom value of 25 gives 25, -1 gives 10, and 0
        // gives 0.
        if (ccp >= 0 && item.getItemMeta().getPersistentDataContainer().has(new NamespacedKey(Bukkit.getPluginManager().getPlugin("NoOneFishing"), "nf-fish-ccp"), PersistentDataType.INTEGER)) {
            p = ccp;
        }

        return p;
    }

    /**
     * Returns true if the player has more than 5 empty inventory slots
     */
    public static boolean hasAvaliableSlot(Player player) {
        Inventory inv = player.getInventory();
        int c = 0;
        // Null entries are the empty slots; every slot returned by getContents is counted.
        for (ItemStack item : inv.getContents()) {
            if (item == null) {
                c++;
            }
        }
        // Six or more empty slots are required.
        if(c > 5) {
            return true;
        } else {
            return false;
        }
    }
}
