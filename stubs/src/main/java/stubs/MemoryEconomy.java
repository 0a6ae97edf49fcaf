package stubs;

import java.util.HashMap;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.entity.Player;

/** Stand-in for the server's economy plugin behind Vault: balances in memory, no real money. */
public class MemoryEconomy implements Economy {
    private final Map<Player, Double> balances = new HashMap<>();

    public double getBalance(Player player) {
        return balances.getOrDefault(player, 0.0);
    }

    /** Refused when the balance can't cover it. */
    @Override
    public EconomyResponse withdrawPlayer(Player player, double amount) {
        boolean covered = getBalance(player) >= amount;
        if (covered) {
            balances.put(player, getBalance(player) - amount);
        }
        return new EconomyResponse(covered);
    }

    @Override
    public EconomyResponse depositPlayer(Player player, double amount) {
        balances.put(player, getBalance(player) + amount);
        return new EconomyResponse(true);
    }
}
