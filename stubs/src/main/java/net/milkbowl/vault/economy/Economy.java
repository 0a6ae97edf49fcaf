package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/** Replacement for Vault's Economy: the calls the plugin makes. */
public interface Economy {
    EconomyResponse withdrawPlayer(Player player, double amount);

    EconomyResponse depositPlayer(Player player, double amount);
}
