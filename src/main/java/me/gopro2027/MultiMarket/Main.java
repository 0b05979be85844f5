/*
 * Handles the money, bal and cash commands for players, choosing a reply by the name of the world
 * the player stands in. In "world" the request is passed on to the balance command, and in "gta"
 * the player is pointed to another command. Anywhere else the player is pointed to cash, which
 * reads a balance per market from the player's YAML file through Money.
 */
package me.gopro2027.MultiMarket;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	public static Main instance;
	@Override
	public void onEnable() {
		instance = this;
		Bukkit.getServer().getPluginManager().registerEvents(new listener(this), this);
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// Worlds other than "world" and "gta" stop here, and those two fall through to the
			// checks below.
			if (label.equalsIgnoreCase("money") && !(player.getWorld().getName().equals("world")) && !(player.getWorld().getName().equals("gta"))) {
				player.sendMessage("try '/cash <server your on>' for this server!");
				return true;
			}
			if (label.equalsIgnoreCase("bal") && !(player.getWorld().getName().equals("world")) && !(player.getWorld().getName().equals("gta"))) {
				player.sendMessage("try '/cash <server your on>' for this server!");
				return true;
			}
			if (label.equalsIgnoreCase("money") && player.getWorld().getName().equals("gta")) {
				player.sendMessage("try '/gta money' for this server!");
			}
			if (label.equalsIgnoreCase("bal") && player.getWorld().getName().equals("gta")) {
				player.sendMessage("try '/gta money' for this server!");
			}
			if (label.equalsIgnoreCase("money") && player.getWorld().getName().equals("world")) {
				Bukkit.dispatchCommand(player, "balance");
			}
			if (label.equalsIgnoreCase("bal") && player.getWorld().getName().equals("world")) {
				Bukkit.dispatchCommand(player, "balance");
			}
			if (label.equalsIgnoreCase("cash")) {
				// Returning false lets Bukkit show the command's usage text.
				if (args.length < 1) {
					return false;
				}
				YamlConfiguration c = YamlConfiguration.loadConfiguration(new File("plugins/MultiMarket/players", player.getName() + ".yml"));
				// Checked before Money.getMoney, which would otherwise write a "0" entry for any
				// name typed here.
				if (c.get(args[0]) == null) {
					player.sendMessage("that is not a valid economy or you do not have any money in there!");
					return true;
				}
				try {
					int money = Money.getMoney(player, args[0]);
					player.sendMessage(ChatColor.AQUA + "Your money for server " + args[0] + " is $" + money);
				} catch (IOException e) {
					player.sendMessage("an error has occured. maybe that is not a valid economy?");
				}
			}
			// Other player commands count as handled, and senders that are not players get false.
			return true;
		}
		
		return false;
	}
}
