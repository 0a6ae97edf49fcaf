package org.bukkit;

import java.util.Arrays;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Minecraft server behind Bukkit's static access: its plugins, services and commands. */
public final class Bukkit {
    private static PluginManager plugins;
    private static ServicesManager services;

    /** Host's part: starts an empty server. */
    public static void start() {
        plugins = new PluginManager();
        services = new ServicesManager();
    }

    public static PluginManager getPluginManager() {
        return plugins;
    }

    public static ServicesManager getServicesManager() {
        return services;
    }

    /**
     * The size is not checked and the title is empty. Bukkit needs a multiple of 9 and gives a
     * default title.
     */
    public static Inventory createInventory(InventoryHolder owner, int size) {
        return new Inventory(owner, size, "");
    }

    /** Runs a command line, without its slash. */
    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // Only plugin commands are searched, while Bukkit's also runs the server's own commands.
        for (JavaPlugin plugin : plugins.getPlugins()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return false;
    }
}
