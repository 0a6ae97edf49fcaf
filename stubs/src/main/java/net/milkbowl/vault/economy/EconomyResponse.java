package net.milkbowl.vault.economy;

/** Replacement for Vault's EconomyResponse: the amount moved, the balance after it, and whether it went through. */
public record EconomyResponse(double amount, double balance, boolean transactionSuccess) {
}
