package nf.noonefishing.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

/**
 * Fishing helpers.
 */
public class FishingEvent {

    /**
     * Returns the price of a fish from its "nf-fish-price" NBT
     * @param item The fish, or null for an empty slot
     * @return The price, 0 when there is none
     */
    public static double getPrice(ItemStack item) {
        if(item == null || !item.hasItemMeta()) {
            return 0;
        }
        Double price = item.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(Bukkit.getPluginManager().getPlugin("NoOneFishing"), "nf-fish-price"), PersistentDataType.DOUBLE);
        return price == null ? 0 : price;
    }
}
