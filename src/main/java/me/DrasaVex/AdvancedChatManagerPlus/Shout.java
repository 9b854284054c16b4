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
		CommandSender p = sender;
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix"));

		if(label.equalsIgnoreCase("shout")) {
			if(p.hasPermission("advancedchatmanagerplus.shout")) {
				if(args.length == 0) {
					p.sendMessage(prefix + " §cToo Much Arguments!");
					p.sendMessage("§4/shout <Message>");
					return true;
				}

				StringBuilder str = new StringBuilder();
				for(int i = 0; i < args.length; i++) {
					str.append(args[i] + " ");
				}
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Shout.Format")).replace("<Player>", p.getName()).replace("<Message>",
						ChatColor.translateAlternateColorCodes('&',str.toString().trim())));

			}else{
				p.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',
						Main.getConfig().getString("AdvancedChatManagerPlus.Settings.No Permission Message")));
			}
		}
		return true;
	}
}
