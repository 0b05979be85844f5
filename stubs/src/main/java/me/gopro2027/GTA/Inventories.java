// Stand-in for the GTA plug-in's class: each player's GTA money, kept as a string in plugins/GTA/players/<player>.yml.
package me.gopro2027.GTA;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Inventories {
	public static int getMoney(Player p) {
		Object money = YamlConfiguration.loadConfiguration(file(p)).get("money");
		return money == null ? 0 : Integer.parseInt((String) money);
	}

	public static void setMoney(Player p, String money) throws IOException {
		YamlConfiguration c = YamlConfiguration.loadConfiguration(file(p));
		c.set("money", money);
		c.save(file(p));
	}

	private static File file(Player p) {
		return new File("plugins/GTA/players", p.getName() + ".yml");
	}
}
