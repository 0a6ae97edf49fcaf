package net.milkbowl.vault.economy;

/** Replacement for Vault's EconomyResponse. */
public record EconomyResponse(boolean transactionSuccess) {
}
