/*
 * Sets the join message of a player who has never played before to the configured First Join
 * Message, with colour codes translated and <Player> replaced by the name. CustomJoinMessage sets
 * the same message on every join, so which text is shown depends on which handler runs last.
 */
package me.DrasaVex.AdvancedChatManagerPlus.CustomMessages;

import me.DrasaVex.AdvancedChatManagerPlus.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class CustomFirstJoinMessage implements Listener {

	Main Main;

	public CustomFirstJoinMessage(Main instance) {
		Main = instance;
	}

	@EventHandler
	public void onPlayerFirstJoin(PlayerJoinEvent event) {
		if(!event.getPlayer().hasPlayedBefore()) {
			event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Custom Messages.First Join Message")).replace("<Player>", event.getPlayer().getName()));
		}
	}
}
