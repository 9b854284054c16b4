// Stand-in for the Bukkit server: loads the plug-in from plugin.yml and plays the server's part from typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			out.println("CONSOLE <- " + message);
		}
	};

	public static void main(String[] args) throws Exception {
		Server server = start(new File("plugins/AdvancedChatManagerPlus"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.handle(line);
		}
	}

	public static Server start(File dataFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = new Server();
		Bukkit.server = server;
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.init(server, description, dataFolder);
		// Only onEnable is called; Bukkit also calls onLoad before it enables a plug-in.
		server.plugin.onEnable();
		return server;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void handle(String line) throws Exception {
		if (line.startsWith("/")) {
			dispatch(console, line);
			return;
		}
		String[] words = line.trim().split(" ");
		String rest = line.trim().substring(words[0].length()).trim();
		Player player = Bukkit.getPlayer(words[words[0].matches("join|quit|die") ? 1 : 0]);
		if (words[0].equals("join")) {
			player = players.computeIfAbsent(words[1].toLowerCase(), name -> new Player(words[1]));
			player.online = true;
			player.permissions = Arrays.asList(rest.toLowerCase().split(" ")).subList(1, words.length - 1);
			broadcast(pluginManager.callEvent(new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game")));
			player.playedBefore = true;
		} else if (player == null) {
			System.err.println("No such player online: " + line);
		} else if (words[0].equals("quit")) {
			PlayerEvent event = pluginManager.callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
			player.online = false;
			broadcast(event);
		} else if (words[0].equals("die")) {
			player.killer = words.length > 2 ? Bukkit.getPlayer(words[2]) : null;
			broadcast(pluginManager.callEvent(new PlayerDeathEvent(player, player.getName() + " died")));
		} else if (words.length > 1 && words[1].startsWith("/")) {
			if (!pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, rest)).isCancelled()) {
				dispatch(player, rest);
			}
		} else {
			// The chat event is called on the calling thread here, while Bukkit fires
			// AsyncPlayerChatEvent for player chat off the main server thread.
			AsyncPlayerChatEvent event = pluginManager.callEvent(new AsyncPlayerChatEvent(player, rest));
			if (!event.isCancelled()) {
				broadcastMessage(String.format(event.getFormat(), player.getName(), event.getMessage()));
			}
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" ");
		String label = words[0].substring(1).toLowerCase();
		Command command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("/" + label);
		}
	}

	private void broadcast(PlayerEvent event) {
		if (event.getMessage() != null) {
			broadcastMessage(event.getMessage());
		}
	}

	void broadcastMessage(String message) {
		for (Player player : players.values()) {
			if (player.isOnline()) {
				player.sendMessage(message);
			}
		}
	}
}
