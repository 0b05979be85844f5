// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	/**
	 * Six materials only, unlike Bukkit's full list.
	 */
	AIR(0), STONE(1), SIGN_POST(63), WALL_SIGN(68), DIAMOND(264), SIGN(323);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
