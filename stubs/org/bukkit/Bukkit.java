// Stand-in for the Bukkit API: the static entry to the stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static Player getPlayer(String name) {
		// Exact name only, ignoring case; Bukkit's getPlayer also matches a name prefix.
		Player player = server.players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}
}
