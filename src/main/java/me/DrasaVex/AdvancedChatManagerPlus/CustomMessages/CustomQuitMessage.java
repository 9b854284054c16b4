/*
 * Sets the message of every quit to the configured Quit Message. The & colour codes are translated
 * first, then <Player> is replaced by the name of the player who is leaving. A template without
 * <Player> simply leaves the name out.
 */
package me.DrasaVex.AdvancedChatManagerPlus.CustomMessages;

import me.DrasaVex.AdvancedChatManagerPlus.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class CustomQuitMessage implements Listener {

	Main Main;

	public CustomQuitMessage(Main instance) {
		Main = instance;
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Custom Messages.Quit Message")).replace("<Player>", event.getPlayer().getName()));
	}
}
