package org.bukkit;

import java.util.Locale;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's NamespacedKey. */
public record NamespacedKey(String namespace, String key) {
    /**
     * Unlike Bukkit, this does not check the key's characters.
     */
    public NamespacedKey(JavaPlugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key);
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
