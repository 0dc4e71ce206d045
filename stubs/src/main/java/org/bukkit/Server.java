/*
 * Stand-in for the server API: a console-only server that loads one plug-in jar through
 * plugin.yml, enables it, runs the commands typed on standard input and disables it on stop.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Logger logger = Logger.getLogger("Server");
	private final File pluginsFolder;
	private final Set<String> operators = new HashSet<>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/** Loads the plug-in from a jar (or classes folder) and runs each input line as a command. */
	@SuppressWarnings("unchecked")
	public void run(File jar, InputStream input) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(pluginsFolder, name));
		plugin.onEnable();
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			if (words.length == 2 && words[0].equals("op")) {
				operators.add(words[1]);
				logger.info("Made " + words[1] + " a server operator");
			} else if (words.length == 2 && words[0].equals("deop")) {
				operators.remove(words[1]);
				logger.info("Made " + words[1] + " no longer a server operator");
			} else if (!line.isBlank()) {
				// A line that names a player before a slash command is typed by that player.
				int first = words.length > 1 && words[1].startsWith("/") ? 1 : 0;
				CommandSender sender = first == 1 ? new OnlinePlayer(words[0]) : new Console();
				String label = words[first].replaceFirst("^/", "");
				String[] args = Arrays.copyOfRange(words, first + 1, words.length);
				Map<String, String> command = commands.get(label);
				if (command == null) {
					sender.sendMessage("Unknown command: " + label);
				} else if (!plugin.onCommand(sender, new Command(label), label, args) && command.get("usage") != null) {
					sender.sendMessage(command.get("usage").replace("<command>", label));
				}
			}
		}
		plugin.onDisable();
	}

	/** The server console: prints each message it is sent, with its name before it. */
	private static class Console implements CommandSender {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println(getName() + ": " + message);
		}
	}

	/** A player, who has every permission while an operator. */
	private class OnlinePlayer extends Console implements Player {
		private final String name;

		OnlinePlayer(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			return operators.contains(name);
		}
	}

	/** Starts the server with the plug-in jar named on the command line; data goes to plugins/. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		new Server(new File("plugins")).run(new File(args[0]), System.in);
	}
}
