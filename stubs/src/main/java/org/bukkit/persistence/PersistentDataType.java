package org.bukkit.persistence;

/** Stand-in for Bukkit's PersistentDataType. */
public record PersistentDataType<T, Z>(Class<Z> type) {
    /**
     * Each type keeps only its complex class and converts nothing.
     */
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>(String.class);
    public static final PersistentDataType<Integer, Integer> INTEGER = new PersistentDataType<>(Integer.class);
    public static final PersistentDataType<Double, Double> DOUBLE = new PersistentDataType<>(Double.class);
    public static final PersistentDataType<Float, Float> FLOAT = new PersistentDataType<>(Float.class);
}
