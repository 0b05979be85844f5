// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	public static final List<String> dispatched = new ArrayList<>();
	private static final Server server = new Server();
	private static final CommandSender console = () -> "CONSOLE";

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String line = sender.getName() + " dispatched /" + commandLine;
		System.out.println(line);
		dispatched.add(line);
		// Only records the line; Bukkit runs it, returning true if found.
		return false;
	}
}
