// Stand-in for the Bukkit API: an online or offline player of the stand-in server.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public List<String> permissions = List.of();
	public boolean online;
	public boolean playedBefore;
	public Player killer;
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Holding "op" grants every node here, while Bukkit denies an operator any node whose
	 * registered default is false.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains("op") || permissions.contains(permission.toLowerCase());
	}

	public void sendMessage(String message) {
		Server.out.println(name + " <- " + message);
	}

	public boolean isOnline() {
		return online;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public Player getKiller() {
		return killer;
	}
}
