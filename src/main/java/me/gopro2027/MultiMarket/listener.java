/*
 * Turns lowercase tags on newly written signs into coloured labels for players with the matching
 * permission, then treats right-clicks on those coloured signs as trades. The sign's second, third
 * and fourth lines give the item id, the price and the market. The click is handed to the matching
 * Money method with a one-item stack.
 */
package me.gopro2027.MultiMarket;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class listener implements Listener{
	
	

	Main main;
	public listener(Main instance) {
		this.main = instance;
	}

	@EventHandler
	public void signPlace(SignChangeEvent e) {
		Player player = e.getPlayer();
		// contains is case-sensitive, so only the lowercase tag is recognised, and the whole first
		// line is replaced by the coloured label.
		if(e.getLine(0).contains("[mm buy]") && player.hasPermission("mm.makesign")) {
			e.setLine(0, ChatColor.BLUE + "[MM Buy]");
		}
		if(e.getLine(0).contains("[mm sell]") && player.hasPermission("mm.makesign")) {
			e.setLine(0, ChatColor.RED + "[MM Sell]");
		}
		if(e.getLine(0).contains("[gta buy]") && player.hasPermission("mm.makesign.gta")) {
			e.setLine(0, ChatColor.BLUE + "[GTA Buy]");
		}
		if(e.getLine(0).contains("[gta sell]") && player.hasPermission("mm.makesign.gta")) {
			e.setLine(0, ChatColor.RED + "[GTA Sell]");
		}
	}


	// Sign layout: line 1 = item id, line 2 = price, line 3 = market name
	@EventHandler
	public void onSignInteract(PlayerInteractEvent e) throws IOException {
		Player player = e.getPlayer();
		Block block = e.getClickedBlock();
		int price;
		ItemStack item;
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (block.getType() == Material.SIGN|| block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
				Sign sign = (Sign) block.getState();
				// The colour code is part of the match, so only signs relabelled by signPlace
				// start a trade, not plain text typed the same way.
				if (sign.getLine(0).contains(ChatColor.BLUE + "[MM Buy]")) {
					// getLine is zero-based, so index 2 is the price and index 1 the item id, and
					// text that is not a number makes parseInt throw.
					price = Integer.parseInt(sign.getLine(2));
					int itemid = Integer.parseInt(sign.getLine(1));
					item = new ItemStack(itemid, 1);
					Money.buy(player, price, item, sign.getLine(3));
					// Cancelling stops the click from also acting on the sign or the held item.
					e.setCancelled(true);
				}
				if (sign.getLine(0).contains(ChatColor.RED + "[MM Sell]")) {
					price = Integer.parseInt(sign.getLine(2));
					int itemid = Integer.parseInt(sign.getLine(1));
					item = new ItemStack(itemid, 1);
					Money.sell(player, price, item, sign.getLine(3));
					e.setCancelled(true);
				}
				if (sign.getLine(0).contains(ChatColor.BLUE + "[GTA Buy]")) {
					price = Integer.parseInt(sign.getLine(2));
					int itemid = Integer.parseInt(sign.getLine(1));
					item = new ItemStack(itemid, 1);
					Money.gtaBuy(player, price, item);
					e.setCancelled(true);
				}
				if (sign.getLine(0).contains(ChatColor.RED + "[GTA Sell]")) {
					price = Integer.parseInt(sign.getLine(2));
					int itemid = Integer.parseInt(sign.getLine(1));
					item = new ItemStack(itemid, 1);
					Money.gtaSell(player, price, item);
					e.setCancelled(true);
				}
			}
		}
	}
}
