/*
 * Handles /msg. The first argument names the recipient and the rest form the message. Both sides
 * get a copy labelled with who sent it to whom. The online check applies only to Player senders,
 * so the console can message players too.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Messaging implements Listener, CommandExecutor {

	Main Main;

	public Messaging(Main instance) {
		Main = instance;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (label.equalsIgnoreCase("msg")) {

			if(sender.hasPermission("advancedchatmanagerplus.msg")) {

				if(args.length == 0)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " §cToo Much Arguments!");
					sender.sendMessage("§4/msg <Player> <Message>");
					return true;
				}

				// Bukkit.getPlayer looks up an online player by name. An offline or unknown name
				// gives null, which leads to the not-online reply.
				Player target = Bukkit.getPlayer(args[0]); 
				StringBuilder str = new StringBuilder();
				// Arguments after the name are joined with spaces and trimmed. If only a name is
				// given, the message is empty.
				for (int i = 1; i < args.length; i++) {
					str.append(args[i] + " ");
				}

				if((!(sender instanceof Player) || ((Player) sender).isOnline()) && target != null) {

					// Color codes are translated in both copies, so a sender can color private
					// text with '&' codes.
					sender.sendMessage("§3[§6You§3->§a" + target.getName() +"§3]:§r " + ChatColor.translateAlternateColorCodes('&',str.toString().trim()));
					target.sendMessage("§3[§a" + sender.getName() + "§3->§6You§3]:§r " + ChatColor.translateAlternateColorCodes('&',str.toString().trim()));

				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " §cthat player is not online!");

				}

			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&',
						Main.getConfig().getString("AdvancedChatManagerPlus.Settings.No Permission Message")));
			}
		}
		return true;
	}

}
