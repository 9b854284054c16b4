/*
 * Toggles the server-wide chat mute through /globalmute on or off. The flag is a static field that
 * the chat handler in Main reads; while it is true, that handler cancels chat from players lacking
 * the bypass permission. Switching the state announces the change to everyone. Asking for the
 * state it is already in only tells the sender.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class GlobalMute implements Listener, CommandExecutor {

	/**
	 * One value is shared by all instances and read by the chat handler. It starts false when the
	 * class loads and nothing here stores it, so a mute does not survive a restart.
	 */
	public static boolean globalmute = false;

	Main Main;

	public GlobalMute(Main instance) {
		Main = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(label.equalsIgnoreCase("globalmute")) {

			// The command is gated by the bypass permission, so the players exempt from the mute
			// are also the ones who can switch it.
			if(sender.hasPermission("advancedchatmanagerplus.globalmute.bypass")) {

				if(args.length == 0 )
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix"))
							+ " §cToo Much Arguments!");
					sender.sendMessage("§4/globalmute <off/on>");
					return true;
				}

				// Any first argument other than off or on matches neither branch, and the sender
				// gets no reply.
				if(args[0].equalsIgnoreCase("off")) {

					if(GlobalMute.globalmute) {
						GlobalMute.globalmute = false;
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " §r"
								+ ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Global Mute.turn off message")));
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " §r" + "§4§lthe globalmute is already off!");
					}

				} else if(args[0].equalsIgnoreCase("on")) {

					if(!GlobalMute.globalmute) {
						GlobalMute.globalmute = true;
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) 
								+ " " + ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Global Mute.turn on message"))); 
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " §r" + "§4§lthe globalmute is already on progress!");
					}
				}
			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&',
						Main.getConfig().getString("AdvancedChatManagerPlus.Settings.No Permission Message")));
			}
		}
		return true;
	}

}
