/*
 * Handles /mute as a toggle. Used on an online player who is not listed, it adds the name to
 * Main.mutedPlayers and tells both the sender and the target, with an optional reason. Used again
 * on the same player, it removes the name. Each reply comes from a config template whose & codes
 * are translated before <Player>, <Mutter> and <Reason> are filled in. The command returns true on
 * every path, so the server never adds its own usage line.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PunishChat implements CommandExecutor {

	Main Main;

	public PunishChat(Main instance) {
		Main = instance;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix"));

		// Only the label mute is handled; any other label routed to this executor gets no reply at
		// all.
		if(label.equalsIgnoreCase("mute")) {
			if(sender.hasPermission("advancedchatmanagerplus.mute")) {
				// Fires only when there are no arguments at all. A name alone is enough and gives
				// an empty reason.
				if(args.length == 0) {
					sender.sendMessage(prefix + " §cToo Much Arguments!");
					sender.sendMessage("§4/mute <Player> <Reason>");
					return true;
				}

				// Bukkit.getPlayer looks only among online players, so an offline or unknown name
				// stops here.
				Player target = Bukkit.getPlayer(args[0]);
				if(target == null) {
					sender.sendMessage(prefix + " §cthat player is not online!");
					return true;
				}

				// A name that is already listed is unmuted, so in that case any extra words are
				// ignored and no reason is shown.
				if(Main.mutedPlayers.contains(target.getName())) {
					Main.mutedPlayers.remove(target.getName());
					sender.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',
							Main.getConfig().getString("AdvancedChatManagerPlus.Chat Punisher.unmute Message")).replace("<Player>", target.getName()).replace("<Mutter>", sender.getName()));
					target.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',
							Main.getConfig().getString("AdvancedChatManagerPlus.Chat Punisher.unmute Message (The Target)")).replace("<Player>", target.getName()).replace("<Mutter>", sender.getName()));
				}else{
					Main.mutedPlayers.add(target.getName());
					StringBuilder str = new StringBuilder();
					// Starts at 1 to skip the player name: for "/mute Bob spam links" the reason
					// becomes "spam links" once trimmed.
					for(int i = 1; i < args.length; i++) {
						str.append(args[i] + " ");
					}
					// The reason is translated on its own because it is inserted after the
					// template was translated. This is what lets "&f" typed in a reason colour the
					// text.
					String reason = ChatColor.translateAlternateColorCodes('&',str.toString().trim());
					sender.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',
							Main.getConfig().getString("AdvancedChatManagerPlus.Chat Punisher.mute Message")).replace("<Player>", target.getName()).replace("<Mutter>", sender.getName()).replace("<Reason>", reason));
					target.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',
							Main.getConfig().getString("AdvancedChatManagerPlus.Chat Punisher.mute Message (The Target)")).replace("<Player>", target.getName()).replace("<Mutter>", sender.getName()).replace("<Reason>", reason));
				}

			}else{
				sender.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',
						Main.getConfig().getString("AdvancedChatManagerPlus.Settings.No Permission Message")));
			}
		}
		return true;
	}
}
