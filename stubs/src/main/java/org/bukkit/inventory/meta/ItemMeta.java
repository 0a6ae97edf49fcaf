package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.persistence.PersistentDataContainer;

/** Stand-in for Bukkit's ItemMeta: its values in one map. */
public class ItemMeta {
    private final Map<Object, Object> values = new HashMap<>();

    public String getDisplayName() {
        return (String) values.get("name");
    }

    public void setDisplayName(String name) {
        values.put("name", name);
    }

    @SuppressWarnings("unchecked")
    public List<String> getLore() {
        return (List<String>) values.get("lore");
    }

    public void setLore(List<String> lore) {
        // List.copyOf throws on a null lore here, unlike Bukkit, where null removes the lore.
        values.put("lore", List.copyOf(lore));
    }

    public Integer getCustomModelData() {
        return (Integer) values.get("model");
    }

    public void setCustomModelData(Integer data) {
        values.put("model", data);
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return new PersistentDataContainer(values);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta meta && values.equals(meta.values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
