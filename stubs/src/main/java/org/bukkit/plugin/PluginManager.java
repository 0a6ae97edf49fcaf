package org.bukkit.plugin;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's PluginManager. */
public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new HashMap<>();

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Collection<JavaPlugin> getPlugins() {
        return plugins.values();
    }

    /** Host's part: creates the main class that plugin.yml names, registers it and enables it. */
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        String main = ConfigurationSection.read("plugin.yml").getString("main");
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
        return plugin;
    }
}
