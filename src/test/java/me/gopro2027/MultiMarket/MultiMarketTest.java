/*
 * Drives the plug-in through the simulated server by writing and right-clicking signs and sending
 * commands, then reads balances back through Money, Inventories and MMAPI. The plug-in is enabled
 * once for the class. Before each test the list of dispatched commands is emptied and the plugins
 * folder is deleted, so stored balances start fresh. steve is built anew for each test instance,
 * so his inventory and messages start empty, while OWNER is shared and holds both sign-making
 * permissions.
 */
package me.gopro2027.MultiMarket;

import static example.ExampleServer.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

import me.gopro2027.GTA.Inventories;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class MultiMarketTest {
	private static final String NO_FUNDS = ChatColor.RED + "You do not have sufficient funds!";
	private static final Player OWNER = new Player("Owner", "world", "mm.makesign", "mm.makesign.gta");
	private final Player steve = new Player("Steve", "survival");

	@BeforeClass
	public static void start() throws ReflectiveOperationException {
		enable();
	}

	@Before
	public void clear() throws IOException {
		Bukkit.dispatched.clear();
		if (new File("plugins").exists()) {
			// Reverse order deletes each directory's files before the directory itself, because
			// File.delete fails on a non-empty directory.
			Files.walk(new File("plugins").toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
	}

	private static String header(Player player, String kind) {
		return ((Sign) writeSign(player, kind, "264", "30", "").getState()).getLine(0);
	}

	/**
	 * The tests treat a cancelled click as the plug-in having recognised the sign.
	 */
	private boolean rightClick(Block block) {
		return click(steve, block, Action.RIGHT_CLICK_BLOCK).isCancelled();
	}

	/**
	 * Throws if steve has received no message yet.
	 */
	private String told() {
		return steve.messages.get(steve.messages.size() - 1);
	}

	private int money() throws IOException {
		return Money.getMoney(steve, "survival");
	}

	/**
	 * Each pass adds one stone to an empty slot until addItem reports a leftover, which leaves the
	 * inventory full.
	 */
	private void fill() {
		while (steve.getInventory().addItem(new ItemStack(1, 1)).isEmpty()) {
		}
	}

	/**
	 * An id of 0 means the hand is empty.
	 */
	private int held() {
		return steve.getItemInHand().getTypeId();
	}

	@Test
	public void signHeadersNeedPermission() {
		assertEquals(ChatColor.BLUE + "[MM Buy]", header(OWNER, "[mm buy]"));
		assertEquals("[gta buy]", header(new Player("Maker", "world", "mm.makesign"), "[gta buy]"));
	}

	@Test
	public void buyTakesPriceFromMarket() throws IOException {
		Money.setMoney(steve, "50", "survival");
		Money.setMoney(steve, "7", "skyblock");
		Block sign = writeSign(OWNER, "[mm buy]", "264", "30", "survival");
		// A price of 30 taken from 50 leaves 20; the second click fails because 20 is below 30,
		// and the skyblock balance of 7 stays untouched.
		assertTrue(rightClick(sign));
		assertEquals(20, money());
		rightClick(sign);
		assertEquals(NO_FUNDS, told());
		assertEquals(20, money());
		assertEquals(264, held());
		assertEquals(7, Money.getMoney(steve, "skyblock"));
		Money.setMoney(steve, "50", "survival");
		// With every slot full the purchase must not charge, so the balance stays at 50.
		fill();
		rightClick(sign);
		assertEquals(50, money());
	}

	@Test
	public void sellTakesItemInHand() throws IOException {
		Block sign = writeSign(OWNER, "[mm sell]", "264", "20", "survival");
		steve.getInventory().addItem(new ItemStack(264, 1));
		// The sale credits 20 from no money at all and removes the diamond, so the second sell
		// finds none.
		assertTrue(rightClick(sign));
		assertEquals(0, held());
		rightClick(sign);
		assertEquals(ChatColor.RED + "You do not have that item!", told());
		assertEquals(20, money());
	}

	@Test
	public void gtaSignsTradeInGtaMoney() throws IOException {
		Inventories.setMoney(steve, "100");
		Block buy = writeSign(OWNER, "[gta buy]", "264", "30", "");
		// 100 minus 30 leaves 70 GTA money, and the sale below adds 20 for 90.
		rightClick(buy);
		assertEquals(70, Inventories.getMoney(steve));
		assertEquals(264, held());
		rightClick(writeSign(OWNER, "[gta sell]", "264", "20", ""));
		assertEquals(90, Inventories.getMoney(steve));
		Inventories.setMoney(steve, "10");
		rightClick(buy);
		assertEquals(NO_FUNDS, told());
		assertEquals(10, Inventories.getMoney(steve));
		// The diamond bought earlier was sold, so the hand is empty.
		assertEquals(0, held());
		Inventories.setMoney(steve, "50");
		fill();
		rightClick(buy);
		assertEquals(50, Inventories.getMoney(steve));
	}

	@Test
	public void cashTellsMoneyOfMarket() throws IOException {
		// With no economy named, the command reports failure.
		assertFalse(command(steve, "cash"));
		command(steve, "cash survival");
		assertEquals("that is not a valid economy or you do not have any money in there!", told());
		Money.setMoney(steve, "42", "survival");
		command(steve, "cash survival");
		assertEquals(ChatColor.AQUA + "Your money for server survival is $42", told());
	}

	@Test
	public void moneyAndBalDependOnWorld() {
		for (String label : new String[] {"money", "bal"}) {
			Bukkit.dispatched.clear();
			Player gta = new Player("G", "gta");
			// Only the player in world "world" gets /balance dispatched; players in "gta" and in
			// other worlds get a hint instead.
			command(new Player("W", "world"), label);
			command(gta, label);
			command(steve, label);
			assertEquals(Arrays.asList("W dispatched /balance"), Bukkit.dispatched);
			assertEquals("try '/gta money' for this server!", gta.messages.get(0));
			assertEquals("try '/cash <server your on>' for this server!", told());
		}
	}

	@Test
	public void apiBuysWithCommandAndSells() throws IOException {
		MMAPI.setMoney(steve, "50", "survival");
		// From 50, the first purchase spends 30 and runs the command as the console; the second
		// lacks funds and dispatches nothing.
		MMAPI.defaultBuy(steve, "survival", 30, "give Steve 264");
		MMAPI.defaultBuy(steve, "survival", 30, "give Steve 264");
		assertEquals(NO_FUNDS, told());
		assertEquals(Arrays.asList("CONSOLE dispatched /give Steve 264"), Bukkit.dispatched);
		steve.getInventory().addItem(new ItemStack(264, 1));
		MMAPI.defaultSell(steve, "survival", 20, new ItemStack(264, 1));
		// The 20 left after the purchase plus 20 from the sale gives 40.
		assertEquals(40, MMAPI.getMoney(steve, "survival"));
		assertEquals(0, held());
	}

	@Test
	public void otherClicksChangeNothing() throws IOException {
		Money.setMoney(steve, "50", "survival");
		Block sign = writeSign(OWNER, "[mm buy]", "264", "30", "survival");
		// A left click, a stone block carrying a sign's state and an unknown header must all stay
		// uncancelled and leave the balance at 50.
		assertFalse(click(steve, sign, Action.LEFT_CLICK_BLOCK).isCancelled());
		assertFalse(rightClick(new Block(Material.STONE, sign.getState())));
		assertFalse(rightClick(writeSign(OWNER, "[shop]", "264", "30", "survival")));
		assertEquals(50, money());
	}
}
