package nf.noonefishing;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import nf.noonefishing.API.NoOneFishingAPI;
import nf.noonefishing.Classes.Bait;
import nf.noonefishing.Commands.BuyCMD;
import nf.noonefishing.Commands.SellCMD;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin: reads the config, economy and baits, and sets up the API and the commands.
 */
public class NooneFishing extends JavaPlugin {

    /**
     * True while a fishing competition runs.
     */
    public static boolean CompetitionStarted = false;

    private static List<Bait> baits = new ArrayList<>();

    private static Economy econ;

    private static final Pattern HEX = Pattern.compile("&#([0-9A-Fa-f]{6})");

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Both are read before the commands are created, which fetch them once.
        econ = Bukkit.getServicesManager().load(Economy.class);
        baits = new ArrayList<>();
        ConfigurationSection section = getConfig().getConfigurationSection("baits");
        for(String id : section.getKeys(false)) {
            baits.add(new Bait(section.getConfigurationSection(id)));
        }
        new NoOneFishingAPI(this);
        getCommand("buy").setExecutor(new BuyCMD(this));
        getCommand("sell").setExecutor(new SellCMD(this));
    }

    /**
     * @return The baits from the config
     */
    public static List<Bait> getBaits() {
        return baits;
    }

    /**
     * @return The economy registered through Vault, or null
     */
    public static Economy getEconomy() {
        return econ;
    }

    /**
     * Returns a colored config string
     * @param path Path in config.yml
     */
    public String gc(String path) {
        return hexcolor(getConfig().getString(path));
    }

    /**
     * Returns a colored config string behind the colored "msg.prefix"
     * @param path Path in config.yml
     */
    public String gcprefix(String path) {
        return gc("msg.prefix") + gc(path);
    }

    /**
     * Colors &amp;#RRGGBB hex codes and &amp; color codes
     * @param text Text with color codes
     */
    public String hexcolor(String text) {
        String hex = HEX.matcher(text).replaceAll(m -> ChatColor.of("#" + m.group(1)).toString());
        return ChatColor.translateAlternateColorCodes('&', hex);
    }
}
