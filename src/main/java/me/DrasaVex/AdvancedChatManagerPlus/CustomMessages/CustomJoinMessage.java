/*
 * Sets the message of every join to the configured Join Message. Colour codes are translated first
 * and <Player> is replaced afterwards, so & codes in a player name stay untranslated. First joins
 * also pass through here, and CustomFirstJoinMessage writes the same message for them.
 */
package me.DrasaVex.AdvancedChatManagerPlus.CustomMessages;

import me.DrasaVex.AdvancedChatManagerPlus.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class CustomJoinMessage implements Listener {

	Main Main;

	public CustomJoinMessage(Main instance) {
		Main = instance;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Custom Messages.Join Message")).replace("<Player>", event.getPlayer().getName()));
	}
}
