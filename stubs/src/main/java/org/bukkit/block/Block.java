// Stand-in for the Bukkit server API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Material type;
	private final BlockState state;

	public Block(Material type, BlockState state) {
		this.type = type;
		this.state = state;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Same object every call; Bukkit returns a fresh snapshot.
	 */
	public BlockState getState() {
		return state;
	}
}
