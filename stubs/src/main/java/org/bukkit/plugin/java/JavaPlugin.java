package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {
    private final ConfigurationSection description = ConfigurationSection.read("plugin.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private final ConfigurationSection config = ConfigurationSection.read("config.yml");

    protected JavaPlugin() {
        description.getConfigurationSection("commands").getKeys(false).forEach(name -> commands.put(name, new Command()));
    }

    public String getName() {
        return description.getString("name");
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /**
     * Empty here; Bukkit copies the bundled config.yml to the data folder if absent.
     */
    public void saveDefaultConfig() {
    }

    public ConfigurationSection getConfig() {
        return config;
    }

    public abstract void onEnable();
}
