package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Bukkit's ServicesManager. */
public class ServicesManager {
    private final Map<Class<?>, Object> providers = new HashMap<>();

    public <T> void register(Class<T> service, T provider) {
        // Replaces any earlier provider, with no priority.
        providers.put(service, provider);
    }

    public <T> T load(Class<T> service) {
        return service.cast(providers.get(service));
    }
}
