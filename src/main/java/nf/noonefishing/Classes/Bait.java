package nf.noonefishing.Classes;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

/**
 * A bait sold in the shop, as configured under baits.&lt;id&gt;.
 */
public class Bait {

    public String material;
    public String name;
    public List<String> lore;
    public int CustomModelData;
    public String type;
    public int count;
    public int chanceadd;
    public double price;

    /**
     * Reads the bait from its config section.
     * @param section baits.&lt;id&gt;
     */
    public Bait(ConfigurationSection section) {
        material = section.getString("material");
        name = section.getString("name");
        lore = section.getStringList("lore");
        CustomModelData = section.getInt("custommodeldata");
        type = section.getString("type");
        count = section.getInt("count");
        chanceadd = section.getInt("chance");
        price = section.getDouble("price");
    }

    /**
     * @return Price of the bait
     */
    public double getPrice() {
        return price;
    }

    /**
     * @return Amount of bait
     */
    public int getCount() {
        return count;
    }

    /**
     * @return Added chance of the bait
     */
    public int getChanceadd() {
        return chanceadd;
    }
}
