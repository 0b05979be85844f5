// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack getItemInHand() {
		return slots[0] == null ? new ItemStack(0, 0) : slots[0];
	}

	/**
	 * Puts the whole item in the first empty slot; Bukkit first fills matching partial stacks.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		int slot = Arrays.asList(slots).indexOf(null);
		if (slot < 0) {
			left.put(0, item);
		} else {
			slots[slot] = new ItemStack(item.getTypeId(), item.amount);
		}
		return left;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack item) {
		int wanted = item.amount;
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] != null && slots[slot].getTypeId() == item.getTypeId()) {
				int taken = Math.min(wanted, slots[slot].amount);
				wanted -= taken;
				if ((slots[slot].amount -= taken) == 0) {
					slots[slot] = null;
				}
			}
		}
		HashMap<Integer, ItemStack> left = new HashMap<>();
		if (wanted > 0) {
			left.put(0, new ItemStack(item.getTypeId(), wanted));
		}
		return left;
	}
}
