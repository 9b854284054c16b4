/*
 * Replaces the death message with the configured player Death Message when the dead player has a
 * killer. The & colour codes are translated, then <Dead> and <Killer> are replaced by the two
 * names. Any other death keeps the server's own message.
 */
package me.DrasaVex.AdvancedChatManagerPlus.CustomMessages;

import me.DrasaVex.AdvancedChatManagerPlus.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class CustomDeathMessage implements Listener {

	Main Main;

	public CustomDeathMessage(Main instance) {
		Main = instance;
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		// The check is false when no player killed them, as in "die Alice" in MainTest, which
		// keeps the plain "Alice died".
		if(event.getEntity().getKiller() instanceof Player) {
			event.setDeathMessage(ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Custom Messages.player Death Message"))
					.replace("<Dead>", event.getEntity().getName()).replace("<Killer>", event.getEntity().getKiller().getName()));
		}
	}
}
