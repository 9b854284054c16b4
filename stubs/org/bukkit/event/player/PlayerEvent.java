// Stand-in for the Bukkit API: an event of a player, with the message it carries and whether it is cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's PlayerEvent has no message or cancel flag; those belong to its subclasses.
 */
public class PlayerEvent {
	protected String message;
	private final Player player;
	private boolean cancelled;

	public PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
