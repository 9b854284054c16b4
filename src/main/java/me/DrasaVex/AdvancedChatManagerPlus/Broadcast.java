/*
 * Handles the /broadcast command. A sender with the broadcast permission has its arguments joined
 * into one message, which is color-coded, put into the configured broadcast format and sent to
 * every online player. Other senders get the prefix plus the no-permission message.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Broadcast implements CommandExecutor {

	Main Main;

	public Broadcast(Main instance) {
		Main = instance;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(label.equalsIgnoreCase("broadcast")) {
			if(sender.hasPermission("advancedchatmanagerplus.broadcast")) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix"))
								+ " §cToo Much Arguments!");
					sender.sendMessage("§4/broadcast <Message>");
					return true;
				}

				// Each argument gets a trailing space and the result is trimmed, so the arguments
				// "hi" and "all" become "hi all". The '&' codes typed in the text are translated
				// as well as those in the format.
				StringBuilder str = new StringBuilder();
				for(int i = 0; i < args.length; i++) {
					str.append(args[i] + " ");
				}
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Broadcast.Format")).replace("<Message>",
						ChatColor.translateAlternateColorCodes('&',str.toString().trim())));

			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix"))+ " " + ChatColor.translateAlternateColorCodes('&',
						Main.getConfig().getString("AdvancedChatManagerPlus.Settings.No Permission Message")));
			}
		}
		return true;
	}
}
