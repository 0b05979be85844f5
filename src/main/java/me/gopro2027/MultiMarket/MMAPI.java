/*
 * Stores each player's balance per market as a decimal string under the market key, in a YAML file
 * named after the player. The buy and sell helpers read it with getMoney, change the inventory or
 * run a console command, then write the result with setMoney.
 */
package me.gopro2027.MultiMarket;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MMAPI {

	public static void setMoney(Player p, String money, String market) throws IOException {
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File("plugins/MultiMarket/players", p.getName() + ".yml"));
		// A missing key is first saved as "0", so the file and the entry exist before the real
		// value is set.
		if (!c.contains(market)) {
			c.addDefault(market, "0");
			c.options().copyDefaults(true);
			c.save(new File("plugins/MultiMarket/players", p.getName() + ".yml"));
		}
		c.set(market, money);
		c.save(new File("plugins/MultiMarket/players", p.getName() + ".yml"));
	}

	public static int getMoney(Player p, String market) throws IOException {
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File("plugins/MultiMarket/players", p.getName() + ".yml"));
		if (!c.contains(market)) {
			c.addDefault(market, "0");
			c.options().copyDefaults(true);
			c.save(new File("plugins/MultiMarket/players", p.getName() + ".yml"));
		}
		String money = (String) c.get(market);
		return Integer.parseInt(money);
	}

	public static void defaultSell(Player player, String market, int price, ItemStack item) throws IOException {
		int money = getMoney(player, market);
		int itemid = item.getTypeId();
		if (player.getItemInHand().getType().getId() != itemid) {
			player.sendMessage(ChatColor.RED + "You do not have that item!");
			return;
		}
		int newBalance = money + price;
		// removeItem returns what it could not remove, and if anything is left the balance stays
		// unchanged. Otherwise a balance of 50 with price 20 is saved as "70".
		if (!player.getInventory().removeItem(item).isEmpty()) {
			player.updateInventory();
			player.sendMessage(ChatColor.RED + "You do not have that item!");
			return;
		}
		player.updateInventory();
		setMoney(player, newBalance + "", market);
	}

	public static void defaultBuy(Player player, String market, int price, String cmdToExecute) throws IOException {
		int money = getMoney(player, market);
		if (money < price) {
			player.sendMessage(ChatColor.RED + "You do not have sufficient funds!");
			return;
		}
		int newBalance = money - price;
		setMoney(player, newBalance + "", market);
		// Runs as the console only after the reduced balance has been saved.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmdToExecute);
	}
}
