package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration: values under dotted paths, read with snakeyaml. */
@SuppressWarnings("unchecked")
public class ConfigurationSection {
    private final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    public static ConfigurationSection read(String resource) {
        return new ConfigurationSection(new Yaml().load(ConfigurationSection.class.getClassLoader().getResourceAsStream(resource)));
    }

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    /** A new list on each call. */
    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? new ArrayList<>((List<String>) list) : new ArrayList<>();
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null;
    }

    /**
     * The deep flag is ignored, while Bukkit's getKeys(true) also lists nested keys.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    /** Sets a value under a path whose parent section exists. */
    public void set(String path, Object value) {
        // A missing parent section makes this fail, while Bukkit's set creates it.
        int dot = path.lastIndexOf('.');
        (dot < 0 ? this : getConfigurationSection(path.substring(0, dot))).map.put(path.substring(dot + 1), value);
    }
}
