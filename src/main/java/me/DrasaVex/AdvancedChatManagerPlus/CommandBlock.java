/*
 * Cancels any player command whose first word matches a slash plus an entry in the plugin's
 * blocked-command list, ignoring case. Players with the bypass permission are exempt, and the
 * listener runs at highest priority.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandBlock implements Listener {

	Main Main;

	public CommandBlock(Main instance) {
		Main = instance;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCommandPreProcess(PlayerCommandPreprocessEvent event) {
		// Only the first token is compared, so "/Spawn here" matches an entry "spawn" and the
		// arguments play no part.
		String [] msg = event.getMessage().split(" ");
		
		if(!event.getPlayer().hasPermission("AdvancedChatManagerPlus.commandblock.bypass")) {
		// The loop does not break, so a list holding the same command twice sends the message
		// twice.
		for(String blockedCommand : Main.BlockedCommands) {
			if (msg[0].equalsIgnoreCase("/" + blockedCommand))
			{
				event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix")) + " " + ChatColor.translateAlternateColorCodes('&',
						Main.getConfig().getString("AdvancedChatManagerPlus.Command Blocker.blocked command messages")));
				event.setCancelled(true);
			}
		}
		}
	}
}
