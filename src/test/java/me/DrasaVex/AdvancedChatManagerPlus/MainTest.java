/*
 * Checks start-up and the listeners through ServerTest. Enabling writes default settings to
 * config.yml; the help pages and sub-commands answer; chat goes out in the chat format; listed
 * commands are blocked, and a reload picks up a changed list; and the join, first-join, death and
 * quit messages replace the server's own.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class MainTest extends ServerTest {
	@Test
	public void enableWritesTheDefaultsToConfigYml() throws Exception {
		// With null, no config.yml exists before start, so whatever is read back must come from
		// the defaults written on enable.
		start(null);
		String written = Files.readString(configFile());
		// The file keeps the raw & codes, because translation happens only when a value is turned
		// into a message.
		assertTrue(written.contains("Prefix: '&0[&1Adv&6ChatManager&ePlus&0]'"));
		assertTrue(written.contains("blocked command messages: '&4&lyou not allowed to do that!!'"));
	}

	@Test
	public void helpPagesFeaturesCreditsAndReloadPermission() throws Exception {
		// Alice holds no nodes, so the help pages must be open to everyone, while reload is
		// refused to her.
		start(null, "join Alice");
		String page = run("Alice /advancedchatmanagerplus");
		assertTrue(page.startsWith(to("Alice", PREFIX + " §r§6§lCommands:")));
		assertTrue(page.endsWith(to("Alice", "§afor next page type type /advancedchatmanagerplus 2")));
		assertTrue(run("Alice /advancedchatmanagerplus 2").startsWith(to("Alice", PREFIX + " §r§6§lCommands Page 2:")));
		assertTrue(run("Alice /advancedchatmanagerplus features").startsWith(to("Alice", "§4§lDevAlpha Features for the plugin:")));
		assertTrue(run("Alice /advancedchatmanagerplus credits").contains(to("Alice", "§5plugin version: 1.0")));
		// An unknown sub-command is echoed back in quotes, and reload without permission gets the
		// permission line.
		assertEquals(to("Alice", PREFIX + " §r§4There is no sub command called \"foo\"", PREFIX + " §r§4You dont have permission for this command!"),
				run("Alice /advancedchatmanagerplus foo", "Alice /advancedchatmanagerplus reload"));
	}

	@Test
	public void chatGoesOutInTheChatFormat() throws Exception {
		start(null, "join Alice", "join Bob");
		// The % in "hello 100%" shows that the text is passed as a format argument. Spliced into
		// the format string instead, "100%" would make String.format throw.
		assertEquals(to("Alice Bob", "§fBob§a: §rhello 100%"), run("Bob hello 100%"));
	}

	@Test
	public void commandBlockerCancelsListedCommandsUnlessBypassed() throws Exception {
		// Bob holds the shout node, but shout is listed, so both "/SHOUT" and "/shout with args"
		// are cancelled: the match ignores case and arguments. Alice holds op and passes every
		// check, so her /shout runs.
		start("AdvancedChatManagerPlus:\n  Command Blocker:\n    not allowed commands: [shout]\n", "join Alice op", "join Bob advancedchatmanagerplus.shout");
		assertEquals(to("Bob", PREFIX + " §4§lyou not allowed to do that!!", PREFIX + " §4§lyou not allowed to do that!!")
				+ to("Alice Bob", "§3[§6Shout§3] §fAlice§a: §fhi"), run("Bob /SHOUT", "Bob /shout with args", "Alice /shout hi"));
	}

	@Test
	public void reloadRefreshesTheBlockedCommands() throws Exception {
		start(null, "join Alice op", "join Bob advancedchatmanagerplus.msg");
		// The file is rewritten after start, so only the reload can make the blocker see msg.
		Files.writeString(configFile(), "AdvancedChatManagerPlus:\n  Command Blocker:\n    not allowed commands: [msg]\n");
		assertEquals(to("Alice", PREFIX + " §r§cCONFIG HAS BEEN SUCCESS RELOADED!") + to("Bob", PREFIX + " §4§lyou not allowed to do that!!"),
				run("Alice /advancedchatmanagerplus reload", "Bob /msg Alice hi"));
	}

	@Test
	public void customJoinFirstJoinDeathAndQuitMessages() throws Exception {
		start(null);
		// Alice's first join is seen only by her, since no one else is online. "die Alice" has no
		// killer and keeps the server's "Alice died". Bob's quit reaches Alice alone because he is
		// already offline, and his second join uses the ordinary Join Message.
		assertEquals(to("Alice", "§aAlice Has joined for the first time!")
				+ to("Alice Bob", "§aBob Has joined for the first time!", "§aBob §5have have killed by §3Alice!", "Alice died")
				+ to("Alice", "§eBob Left the game!") + to("Alice Bob", "§eBob Joined the game!"),
				run("join Alice", "join Bob", "die Bob Alice", "die Alice", "quit Bob", "join Bob"));
	}
}
