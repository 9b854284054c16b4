// Stand-in for the Bukkit API: the plug-in's base class, with its config.yml, commands and description.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * init stores the server and description, loads the config at once, not lazily on first getConfig
 * as in Bukkit, and registers each listed command.
 */
public class JavaPlugin implements CommandExecutor {
	private final Map<String, Command> commands = new HashMap<>();
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;

	@SuppressWarnings("unchecked")
	public void init(Server server, Map<String, Object> description, File dataFolder) {
		this.server = server;
		this.description = new PluginDescriptionFile(description);
		configFile = new File(dataFolder, "config.yml");
		reloadConfig();
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new Command(this));
		}
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save(configFile);
	}

	public void reloadConfig() {
		config.load(configFile);
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
