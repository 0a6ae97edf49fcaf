package org.bukkit;

/** Stand-in for Bukkit's Material: the few materials that the plugin's config and GUIs use. */
public enum Material {
    AIR, BLACK_STAINED_GLASS_PANE, EMERALD, STRING, SPIDER_EYE, COD, SALMON;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
