// Stand-in for the Bukkit API: a command that plugin.yml declares, with its executor.
package org.bukkit.command;

public class Command {
	public CommandExecutor executor;

	public Command(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
