/*
 * Each test starts a fresh stub server, registers an economy holding 100 for the player and loads
 * the plugin. It then drives the plugin only through commands, GUI clicks, puts and closes, and
 * the static API. It checks the player's messages, inventory slots, balance and item tags. The
 * helpers build tagged fish and priced stacks whose keys sit in the plugin's namespace, so the
 * plugin reads them as its own.
 */
package nf.noonefishing;

import static nf.noonefishing.API.NoOneFishingAPI.*;
import static org.bukkit.persistence.PersistentDataType.*;
import static org.junit.jupiter.api.Assertions.*;

import de.themoep.inventorygui.InventoryGui;
import java.util.List;
import net.milkbowl.vault.economy.Economy;
import nf.noonefishing.Commands.SellCMD;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.MemoryEconomy;

/** The plugin as the server loads it, and a player with 100 in the economy. */
class NooneFishingTest {
    /**
     * This is the colored msg.prefix that every plugin message here begins with.
     */
    private static final String PREFIX = "§8[§x§2§E§9§B§D§ANoOneFishing§8] ";
    private final MemoryEconomy economy = new MemoryEconomy();
    private final Player player = new Player();
    private NooneFishing plugin;

    @BeforeEach
    void load() throws ReflectiveOperationException {
        // JUnit makes a new test instance for each test, so every test begins with a new economy
        // holding exactly 100.
        economy.depositPlayer(player, 100);
        load(economy);
    }

    /**
     * The server restarts on each call, so a test can reload the plugin. Passing null loads it
     * with no economy, and the same player and its message list carry over.
     */
    private void load(Economy registered) throws ReflectiveOperationException {
        Bukkit.start();
        Bukkit.getServicesManager().register(Economy.class, registered);
        plugin = (NooneFishing) Bukkit.getPluginManager().loadPlugin();
    }

    /** Runs a command; the GUI it opened. */
    private InventoryGui run(String command) {
        Bukkit.dispatchCommand(player, command);
        // The command opens its GUI on the player, so the GUI is read back as the holder of the
        // open inventory.
        return (InventoryGui) player.getOpenInventory().getHolder();
    }

    private NamespacedKey key(String name) {
        // Keys are built from the loaded plugin, so they match the namespace of the tags the
        // plugin writes.
        return new NamespacedKey(plugin, name);
    }

    /**
     * The stub player inventory has 36 slots. fill(31) leaves five free slots and fill(30) leaves
     * six.
     */
    private void fill(int slots) {
        for (int slot = 0; slot < slots; slot++) {
            player.getInventory().setItem(slot, new ItemStack(Material.SALMON));
        }
    }

    /**
     * The fish is a cod tagged with a name and a rarity, which checkCustomCatch accepts and a
     * plain cod fails.
     */
    private ItemStack fish(String rarity) {
        ItemStack fish = replaceStringNBT(new ItemStack(Material.COD), key("nf-fish-name"), STRING, "Cod");
        return replaceStringNBT(fish, key("nf-fish-rarity"), STRING, rarity);
    }

    /**
     * The price tag holds the price of one item. priced(4, 2.5) is worth 10 when sold.
     */
    private ItemStack priced(int amount, double price) {
        return replaceDoubleNBT(new ItemStack(Material.COD, amount), key("nf-fish-price"), DOUBLE, price);
    }

    @Test
    void loadsFromPluginYmlAndSetsUpBothCommands() {
        assertSame(plugin, Bukkit.getPluginManager().getPlugin("NoOneFishing"));
        assertEquals("§x§2§E§9§B§D§ABait Shop", run("buy").getInventory().getTitle());
        assertEquals("§x§2§E§9§B§D§AFish Market", run("sell").getInventory().getTitle());
    }

    @Test
    void buysTheClickedBait() {
        // Cell 11 sells the worm. Cell 12 holds the next bait, whose shop lore lists its price,
        // uses and chance.
        run("buy").click(player, 11);
        assertEquals(List.of("§7Price: §e25.0", "§7Uses: §e5", "§7Chance: §e+15%"), player.getOpenInventory().getItem(12).getItemMeta().getLore());
        // The worm costs 10, so 100 − 10 = 90.
        assertEquals(90, economy.getBalance(player));
        ItemMeta worm = player.getInventory().getItem(0).getItemMeta();
        assertEquals("§x§C§8§A§2§7§AWorm", worm.getDisplayName());
        assertEquals(List.of("§7A wriggling worm."), worm.getLore());
        assertEquals("common", worm.getPersistentDataContainer().get(key("nf-bait-type"), STRING));
        assertEquals(10, worm.getPersistentDataContainer().get(key("nf-bait-count"), INTEGER));
        assertEquals(5, worm.getPersistentDataContainer().get(key("nf-bait-chance"), INTEGER));
        assertEquals(List.of(PREFIX + "§aYou bought §x§C§8§A§2§7§AWorm §afor §e10.0§a."), player.messages);
        // The second bait has a different model data, so it does not join the worm and lands in
        // slot 1.
        run("buy").click(player, 12);
        assertEquals(1001, player.getInventory().getItem(1).getItemMeta().getCustomModelData());
    }

    @Test
    void givesAndChargesNothingWithFiveFreeSlotsOrARefusedPayment() {
        // With 31 slots filled, five are free, which is already too few. The purchase is refused
        // with msg.fullinv and nothing is charged.
        fill(31);
        run("buy").click(player, 11);
        assertEquals(List.of(plugin.gcprefix("msg.fullinv")), player.messages);
        assertEquals(100, economy.getBalance(player));
        player.getInventory().setItem(30, null);
        // Six slots are free now, but only 5 is left, under the worm's price of 10. Nothing is
        // given and no second message is sent.
        economy.withdrawPlayer(player, 95);
        run("buy").click(player, 11);
        assertEquals(1, player.messages.size());
        assertNull(player.getInventory().getItem(30));
    }

    @Test
    void keepsBaitsApartOnlyWhenStackingIsOff() {
        run("buy").click(player, 11);
        run("buy").click(player, 11);
        // Stacking is on by default, so both worms join in slot 0.
        assertEquals(2, player.getInventory().getItem(0).getAmount());
        plugin.getConfig().set("settings.bait-stack", false);
        run("buy").click(player, 11);
        run("buy").click(player, 11);
        // Slot 2 fills only if the later worms stay apart from slot 0 and from each other.
        assertNotNull(player.getInventory().getItem(2));
    }

    @Test
    void sellsThePricedStacksInTheStorageCells() {
        InventoryGui gui = run("sell");
        assertEquals("§aSell", player.getOpenInventory().getItem(40).getItemMeta().getDisplayName());
        gui.put(player, 0, priced(4, 2.5));
        gui.put(player, 7, priced(3, 1.125));
        gui.click(player, 40);
        // The balance is 100 + 4 × 2.5 + 3 × 1.125 = 113.375. The message rounds the total to
        // 13.38.
        assertEquals(113.375, economy.getBalance(player));
        assertNull(player.getOpenInventory().getItem(0));
        assertNull(player.getOpenInventory().getItem(7));
        assertEquals(List.of(PREFIX + "§aSold 2 stacks for §e13.38§a."), player.messages);
    }

    @Test
    void answersWithoutEconomyOrWithSellingOff() throws ReflectiveOperationException {
        // With no economy, sell only answers msg.vault.
        load(null);
        Bukkit.dispatchCommand(player, "sell");
        assertEquals(List.of(plugin.gcprefix("msg.vault")), player.messages);
        load(economy);
        plugin.getConfig().set("settings.fishselling", false);
        Bukkit.dispatchCommand(player, "sell");
        // The message list kept the first reply, so the second reply is at index 1. Neither run
        // opened a GUI.
        assertEquals(plugin.gcprefix("msg.sellnotavaible"), player.messages.get(1));
        assertNull(player.getOpenInventory());
    }

    @Test
    void leavesUnpricedItems() {
        ItemStack named = new ItemStack(Material.COD);
        // Setting a meta makes hasItemMeta true, but the item still carries no price tag.
        named.setItemMeta(named.getItemMeta());
        InventoryGui gui = run("sell");
        gui.put(player, 3, named);
        gui.click(player, 40);
        assertSame(named, player.getOpenInventory().getItem(3));
        assertTrue(player.messages.isEmpty());
        // Closing the market gives the unsold item back to the player, into slot 0.
        gui.close(player);
        assertSame(named, player.getInventory().getItem(0));
    }

    @Test
    void roundsHalfUpFromTheDecimalValue() {
        // 2.675 has no exact double, and its binary value lies just below it. Rounding the decimal
        // form half up gives 2.68.
        assertEquals(2.68, SellCMD.round(2.675, 2));
    }

    @Test
    void tagsChecksScoresAndGivesACaughtFish() {
        ItemStack fish = fish("rare");
        assertTrue(checkCustomCatch(fish));
        assertFalse(checkCustomCatch(new ItemStack(Material.COD)));
        assertEquals(10, getCompetitionPoint(fish));
        giveCopyOfCaught(fish, player);
        assertTrue(fish.isSimilar(player.getInventory().getItem(0)));
    }

    @Test
    void customPointsReplaceRarityPointsWhenNotNegative() {
        ItemStack fish = fish("rare");
        NamespacedKey ccp = key("nf-fish-ccp");
        assertEquals(25, getCompetitionPoint(replaceIntNBT(fish, ccp, INTEGER, 25)));
        assertEquals(0, getCompetitionPoint(replaceIntNBT(fish, ccp, INTEGER, 0)));
        // Custom points replace rarity points from 0 upward. A value of −1 falls back to the 10
        // that rare gives.
        assertEquals(10, getCompetitionPoint(replaceIntNBT(fish, ccp, INTEGER, -1)));
        assertEquals(0, getCompetitionPoint(fish("golden")));
    }

    @Test
    void dropsTheCatchWithFiveFreeSlotsOrFewer() {
        fill(30);
        // The first copy fills the sixth free slot, 30. With only five free slots left, the second
        // copy is dropped into the world.
        giveCopyOfCaught(fish("common"), player);
        giveCopyOfCaught(fish("common"), player);
        assertEquals(Material.COD, player.getInventory().getItem(30).getType());
        assertEquals(1, player.getWorld().dropped.size());
    }
}
