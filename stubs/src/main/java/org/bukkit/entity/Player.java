// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final World world;
	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, String world, String... permissions) {
		this.name = name;
		this.world = new World(world);
		this.permissions = Arrays.asList(permissions);
	}

	@Override
	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public boolean hasPermission(String permission) {
		// Exact strings only; Bukkit also applies operator status and permission defaults.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
		messages.add(message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void updateInventory() {
	}
}
