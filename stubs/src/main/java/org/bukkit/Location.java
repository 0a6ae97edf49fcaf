package org.bukkit;

/** Stand-in for Bukkit's Location: a plain place; the plugin reads nothing of it. */
public class Location {
}
