package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/** Replacement for Vault's Economy. */
public interface Economy {
    /**
     * Vault's version takes an OfflinePlayer, not a Player.
     */
    EconomyResponse withdrawPlayer(Player player, double amount);

    EconomyResponse depositPlayer(Player player, double amount);
}
