package org.bukkit.persistence;

import java.util.Map;
import org.bukkit.NamespacedKey;

/** Stand-in for Bukkit's PersistentDataContainer: values kept on an item's meta. */
public class PersistentDataContainer {
    private final Map<Object, Object> values;

    public PersistentDataContainer(Map<Object, Object> values) {
        this.values = values;
    }

    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
        // The type argument is ignored; values are stored as given, with no primitive conversion.
        values.put(key, value);
    }

    public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) {
        return type.type().isInstance(values.get(key));
    }

    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
        return has(key, type) ? type.type().cast(values.get(key)) : null;
    }
}
