/*
 * Acts as the plugin entry point. On enable it reads the swear-word and blocked-command lists,
 * writes missing config defaults, binds the /mute, /globalmute, /msg, /shout, /broadcast and
 * /swearmode executors, and registers the event listeners, including itself. It also answers the
 * plugin's help command with two usage pages plus reload, features and credits subcommands. Its
 * chat handler applies the global mute, then the swear filter, the chat format and the
 * muted-player list. It reads shared state changed by the command classes: GlobalMute's flag,
 * SwearMode's flag and the static muted-player list.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import java.util.ArrayList;
import java.util.List;

import me.DrasaVex.AdvancedChatManagerPlus.CustomMessages.CustomDeathMessage;
import me.DrasaVex.AdvancedChatManagerPlus.CustomMessages.CustomFirstJoinMessage;
import me.DrasaVex.AdvancedChatManagerPlus.CustomMessages.CustomJoinMessage;
import me.DrasaVex.AdvancedChatManagerPlus.CustomMessages.CustomQuitMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	/**
	 * This static list holds player names, and the chat handler matches them by exact,
	 * case-sensitive name.
	 */
	public static ArrayList<String> mutedPlayers = new ArrayList<String>();
	public List<String> blacklistedWords;
	/**
	 * CommandBlock reads this list on each command. Entries are command names without the leading
	 * slash.
	 */
	public List<String> BlockedCommands;

	/**
	 * These ANSI escape sequences are used only to color the enable banner on the console.
	 */
	public static final String ANSI_RESET = "\u001B[0m";
	public static final String ANSI_BLUE = "\u001B[34m";
	public static final String ANSI_CYAN = "\u001B[36m";

	public void onEnable()
	{
		// Both lists are read before Configable adds defaults. Neither list gets a default there,
		// so a missing key yields an empty list.
		blacklistedWords= getConfig().getStringList("AdvancedChatManagerPlus.Swear Mode.not allowed words");
		BlockedCommands= getConfig().getStringList("AdvancedChatManagerPlus.Command Blocker.not allowed commands");
		Configable();
		saveConfig();

		// getCommand returns null for a command not declared in the plugin descriptor, so each of
		// these names must be declared there. Every executor gets this instance so it can read the
		// config.
		getCommand("mute").setExecutor(new PunishChat(this));
		getCommand("globalmute").setExecutor(new GlobalMute(this));
		getCommand("msg").setExecutor(new Messaging(this));
		getCommand("shout").setExecutor(new Shout(this));
		getCommand("broadcast").setExecutor(new Broadcast(this));
		getCommand("swearmode").setExecutor(new SwearMode(this));
		// Registering this instance is what makes onPlayerChat receive events.
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new CustomDeathMessage(this), this);
		getServer().getPluginManager().registerEvents(new CustomJoinMessage(this), this);
		getServer().getPluginManager().registerEvents(new CustomQuitMessage(this), this);
		getServer().getPluginManager().registerEvents(new CustomFirstJoinMessage(this), this);
		getServer().getPluginManager().registerEvents(new CommandBlock(this), this);

		System.out.println(ANSI_BLUE + "-----------------------------------------" + ANSI_RESET);
		System.out.println(" ");
		System.out.println(ANSI_CYAN + "AdvancedChatManagerPlus has been Enabled!" + ANSI_RESET);
		System.out.println(" ");
		System.out.println(ANSI_BLUE + "-----------------------------------------" + ANSI_RESET);
	}

	/**
	 * Non-player senders get no reply.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) 
	{
		if((sender instanceof Player)){
			Player p = (Player)sender;

			// The label is the alias actually typed, so this answers only when the command was
			// entered as advancedchatmanagerplus.
			if(label.equalsIgnoreCase("advancedchatmanagerplus"))
			{
				if(args.length == 0 )
				{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " §r" + "§6§lCommands:");
					p.sendMessage("§c/mute <Player> <Reason> §f- §bMutting or Unmutting a Player on the server.");
					p.sendMessage("§c/swearmode <off/on> §f- §bturning off/on the swearmode! (words that not allowed will be in the config!)");
					p.sendMessage("§c/globalmute <off/on> §f- §bGlobal mutting all the players in the server!");
					p.sendMessage("§c/broadcast <Message> §f- §bBroadcasting a message that you send!");
					p.sendMessage("§c/msg <Player> <Message> §f- §bSending Messages to another player!");
					p.sendMessage("§c/shout <Message> §f- §bSending a message to all players online even if the server has radius for chat!");
					// The typed label is echoed so the hint matches the alias used.
					p.sendMessage("§afor next page type type /" + label + " 2");
					return true;
				}else{

					// Subcommands are matched case-insensitively on the first argument only, and
					// the known ones ignore any extra arguments.
					if(args[0].equalsIgnoreCase("2"))
					{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " §r" + "§6§lCommands Page 2:");
						p.sendMessage("§c/"+ label + " credits §f- §bfull credits about who made the plugin and who resource all the codes!");
						p.sendMessage("§c/"+ label + " features §f- §bfull list about todo & features that the plugin maker need to do!");
						p.sendMessage("§c/"+ label + " reload §f- §breload the config.yml!");
					}else if(args[0].equalsIgnoreCase("reload"))
					{
						if(p.hasPermission("advancedchatmanagerplus.reload"))
						{
							// The file is reloaded and then saved, so keys missing from disk are
							// written back from defaults; the BlockedCommands list is refilled.
							reloadConfig();
							BlockedCommands= getConfig().getStringList("AdvancedChatManagerPlus.Command Blocker.not allowed commands");
							saveConfig();
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " §r" 
									+ "§cCONFIG HAS BEEN SUCCESS RELOADED!");
						}else{
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix"))+ " §r" 
									+ ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.No Permission Message")));
						}
					}else if(args[0].equalsIgnoreCase("features"))
					{
						p.sendMessage("§4§lDevAlpha Features for the plugin:");
						p.sendMessage("§cCooldown §f- §anext update!");
						p.sendMessage("§cAutoBroadcast §f- §a on work!");
						p.sendMessage("§cPlayer Data Storge §f- §aon work!");
					}else if(args[0].equalsIgnoreCase("credits"))
					{
						p.sendMessage("§6§l§m-----------------------------------");
						p.sendMessage("§5This plugin made by §1§lDevAlpha!");
						// The version comes from the plugin descriptor.
						p.sendMessage("§5plugin version: " + this.getDescription().getVersion());
						p.sendMessage("§6§l§m-----------------------------------");


					}else if (args.length == 1) 
					{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " §r" + "§4There is no sub command called \""+args[0]+ "\"");
					}
				}
			}
		}
		return true;
	}

	/**
	 * Registers a default for each message key. With copyDefaults set, the save writes any missing
	 * keys into config.yml, and values already in the file are kept.
	 */
	public void Configable()
	{

		FileConfiguration config = getConfig();
		config.addDefault("AdvancedChatManagerPlus.Settings.Prefix", "&0[&1Adv&6ChatManager&ePlus&0]");
		config.addDefault("AdvancedChatManagerPlus.Settings.No Permission Message", "&4You dont have permission for this command!");

		config.addDefault("AdvancedChatManagerPlus.Shout.Format", "&3[&6Shout&3] &f<Player>&a: &f<Message>");
		config.addDefault("AdvancedChatManagerPlus.Broadcast.Format", "&4[&6Broadcast&4] &f<Message>");
		config.addDefault("AdvancedChatManagerPlus.Global Mute.cant talk message", "&4The globalmute is currently working! you can't talk until an admin will turn it off!");
		config.addDefault("AdvancedChatManagerPlus.Global Mute.turn off message", "&6&lthe chat is now free to talk!");
		config.addDefault("AdvancedChatManagerPlus.Global Mute.turn on message", "&6&lthe chat is now locked!");
		config.addDefault("AdvancedChatManagerPlus.Swear Mode.dont swear message", "&6&ldo not swear at the chat!");
		config.addDefault("AdvancedChatManagerPlus.Settings.Chat Format", "&f<Player>&a: &r<Message>");

		config.addDefault("AdvancedChatManagerPlus.Chat Punisher.unmute Message", "&6&lYou have unmutted <Player>!");
		config.addDefault("AdvancedChatManagerPlus.Chat Punisher.unmute Message (The Target)", "&6&lYou have been unmutted by <Mutter>!");
		config.addDefault("AdvancedChatManagerPlus.Chat Punisher.mute Message", "&4&lYou have Mutted &6<Player> &4&lfor the reason: &f<Reason>");
		config.addDefault("AdvancedChatManagerPlus.Chat Punisher.mute Message (The Target)", "&4&lYou have been mutted by &6<Mutter> &4&lfor the reason: &f<Reason>!");

		config.addDefault("AdvancedChatManagerPlus.Custom Messages.Join Message", "&e<Player> Joined the game!");
		config.addDefault("AdvancedChatManagerPlus.Custom Messages.Quit Message", "&e<Player> Left the game!");
		config.addDefault("AdvancedChatManagerPlus.Custom Messages.First Join Message", "&a<Player> Has joined for the first time!");
		config.addDefault("AdvancedChatManagerPlus.Custom Messages.player Death Message", "&a<Dead> &5have have killed by &3<Killer>!");

		config.addDefault("AdvancedChatManagerPlus.Command Blocker.blocked command messages", "&4&lyou not allowed to do that!!");

		config.options().copyHeader(true);
		config.options().copyDefaults(true);
		saveConfig();

	}

	/**
	 * At HIGHEST priority this runs after lower-priority chat listeners, so the format it sets
	 * replaces theirs.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerChat(AsyncPlayerChatEvent event)
	{
		// The word list is reread from the config on every chat event. Edits therefore take effect
		// after a reload, even though the reload command refills only BlockedCommands.
		blacklistedWords= getConfig().getStringList("AdvancedChatManagerPlus.Swear Mode.not allowed words");
		Player p = event.getPlayer();

		// No check returns after cancelling, so a globally muted player who also uses a listed
		// word gets both warnings, and the format is still set.
		if(GlobalMute.globalmute)
		{
			if(!p.hasPermission("AdvancedChatManagerPlus.globalmute.bypass")) 
			{
				event.setCancelled(true);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Global Mute.cant talk message")));
			}
		}


		// The word check stops at the first listed word found, so the warning is sent once.
		for (String cens : blacklistedWords) 
		{
			// The swear-mode flag and the permission are checked inside the loop, once per listed
			// word. The match is a case-insensitive substring test, so a listed word "cat" also
			// matches "Concatenate".
			if(SwearMode.Swearmode) 
			{
				if(!p.hasPermission("advancedchatmanagerplus.swearmode.bypass")) 
				{
					if(event.getMessage().toLowerCase().contains(cens.toLowerCase())) 
					{
						event.setCancelled(true);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Swear Mode.dont swear message")));
						break;
					}
				}
			}
		}

		// The chat format is a format string, so '%' in the message must be escaped
		event.setFormat(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.Chat Format")).replace("<Player>", p.getName()).replace("<Message>", event.getMessage().replace("%", "%%")));

		// Muted players are checked last, by exact name, after the format has been set.
		if(mutedPlayers.contains(p.getName()))
		{
			event.setCancelled(true);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) 
					+ " §6you can't talk for a while, wait until admin will let you talk in the chat again!");
		}
	}
}
