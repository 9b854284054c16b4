/*
 * Switches a global swear filter on or off with /swearmode on or /swearmode off, for senders
 * holding advancedchatmanagerplus.swearmode. A real change is broadcast to everyone. Asking for
 * the state that is already set only answers the sender.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * The swear mode state is a static flag, read directly by the chat listener in Main.
 */
public class SwearMode implements CommandExecutor {

	/**
	 * Being static, the value outlives any single SwearMode instance, which is why ServerTest
	 * saves it before each test and restores it afterwards.
	 */
	public static boolean Swearmode = false;

	Main Main;

	public SwearMode(Main instance) {
		Main = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.getConfig().getString("AdvancedChatManagerPlus.Settings.Prefix"));

		if(label.equalsIgnoreCase("swearmode")) {

			if(sender.hasPermission("advancedchatmanagerplus.swearmode")) {

				// Only an empty argument list gets the usage lines; extra arguments after on or
				// off are ignored.
				if(args.length == 0 )
				{
					sender.sendMessage(prefix + " §cToo Much Arguments!");
					sender.sendMessage("§4/swearmode <off/on>");
					return true;
				}

				// The match ignores case. Any first argument other than off or on falls through
				// every branch and gets no reply.
				if(args[0].equalsIgnoreCase("off")) {

					// The flag is checked before it is set, so repeating the current state
					// broadcasts nothing and sends only the "already" line to the sender.
					if(SwearMode.Swearmode) {
						SwearMode.Swearmode = false;
						Bukkit.broadcastMessage(prefix + " §r§6§lthe swearmode is now off!");
					}else{
						sender.sendMessage(prefix + " §r§4§lthe swearmode is already off!");
					}

				} else if(args[0].equalsIgnoreCase("on")) {

					if(!SwearMode.Swearmode) {
						SwearMode.Swearmode = true;
						Bukkit.broadcastMessage(prefix + " §r§6§lthe swearmode is now on!");
					}else{
						sender.sendMessage(prefix + " §r§4§lthe swearmode is already on!");
					}
				}
			}else{
				sender.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',
						Main.getConfig().getString("AdvancedChatManagerPlus.Settings.No Permission Message")));
			}
		}
		return true;
	}

}
