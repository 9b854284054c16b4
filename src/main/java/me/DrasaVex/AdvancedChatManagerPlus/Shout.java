/*
 * Broadcasts the text of /shout to every online player in the configured Shout Format, once the
 * sender passes the advancedchatmanagerplus.shout check. The template is colour-translated before
 * <Player> and <Message> are replaced. The message itself is translated separately, so & codes
 * typed by the shouter still take effect.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Shout implements CommandExecutor {

	Main Main;

	public Shout(Main instance) {
		Main = instance;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix"));

		if(label.equalsIgnoreCase("shout")) {
			if(sender.hasPermission("advancedchatmanagerplus.shout")) {
				if(args.length == 0) {
					sender.sendMessage(prefix + " §cToo Much Arguments!");
					sender.sendMessage("§4/shout <Message>");
					return true;
				}

				StringBuilder str = new StringBuilder();
				// Starts at 0 because there is no target argument: "/shout hello &aall" becomes
				// "hello §aall" after trim and translation.
				for(int i = 0; i < args.length; i++) {
					str.append(args[i] + " ");
				}
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Shout.Format")).replace("<Player>", sender.getName()).replace("<Message>",
						ChatColor.translateAlternateColorCodes('&',str.toString().trim())));

			}else{
				sender.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',
						Main.getConfig().getString("AdvancedChatManagerPlus.Settings.No Permission Message")));
			}
		}
		return true;
	}
}
