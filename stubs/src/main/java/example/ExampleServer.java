// Plays the Minecraft server on the Bukkit stand-in: enables the plug-in named in plugin.yml, delivers sign events and commands.
package example;

import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
	private static JavaPlugin plugin;
	private static Map<String, Object> commands;

	@SuppressWarnings("unchecked")
	public static void enable() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static Block writeSign(Player player, String... lines) {
		Bukkit.getServer().getPluginManager().callEvent(new SignChangeEvent(player, lines));
		System.out.println(player.getName() + " wrote a sign: " + String.join(" | ", lines));
		return new Block(Material.SIGN_POST, new Sign(lines));
	}

	public static PlayerInteractEvent click(Player player, Block block, Action action) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}

	public static boolean command(Player player, String line) {
		String[] words = line.split(" ");
		if (!commands.containsKey(words[0])) {
			player.sendMessage("Unknown command");
			return true;
		}
		return plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		enable();
		Player owner = new Player("Steve", "world", "mm.makesign");
		Block buy = writeSign(owner, "[mm buy]", "264", "30", "survival");
		Block sell = writeSign(owner, "[mm sell]", "264", "20", "survival");
		Player alex = new Player("Alex", "world");
		alex.getInventory().addItem(new ItemStack(264, 2));
		for (Block sign : new Block[] {sell, sell, buy}) {
			click(alex, sign, Action.RIGHT_CLICK_BLOCK);
		}
		command(alex, "cash survival");
		command(alex, "money");
	}
}
