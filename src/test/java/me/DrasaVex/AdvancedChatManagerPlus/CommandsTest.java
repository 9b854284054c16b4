/*
 * Drives the plug-in through the scripted server of ServerTest. Each test joins players with given
 * permissions, runs typed lines, and compares every message each player or the console received,
 * in order, with strings built by to(). Together the tests cover /mute, /shout, /swearmode,
 * /globalmute, /msg and /broadcast: their permission replies, the usage lines for a bare command,
 * and the static states these commands switch.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommandsTest extends ServerTest {
	@Test
	public void muteThenUnmute() throws Exception {
		// Alice holds op, so every permission check passes for her; Bob holds no nodes.
		start(null, "join Alice op", "join Bob");
		// While Bob is muted, his "hi" produces only a private warning and reaches no one. After
		// the unmute, his next line goes to both players. His own /mute attempt is refused.
		assertEquals(to("Alice", PREFIX + " §4§lYou have Mutted §6Bob §4§lfor the reason: §fspam links")
				+ to("Bob", PREFIX + " §4§lYou have been mutted by §6Alice §4§lfor the reason: §fspam links!",
						PREFIX + " §6you can't talk for a while, wait until admin will let you talk in the chat again!")
				+ to("Alice", PREFIX + " §6§lYou have unmutted Bob!") + to("Bob", PREFIX + " §6§lYou have been unmutted by Alice!")
				+ to("Alice Bob", "§fBob§a: §rhi again") + to("Bob", NO_PERMISSION) + to("Alice Bob", "§fAlice§a: §rhi"),
				run("Alice /mute Bob spam links", "Bob hi", "Alice /mute Bob", "Bob hi again", "Bob /mute Alice", "Alice hi"));
	}

	@Test
	public void shout() throws Exception {
		start(null, "join Alice op", "join Bob");
		// The &a in "hello &aall" is translated inside the shouted message. A bare /shout gives
		// the two usage lines to Alice alone.
		assertEquals(to("Alice Bob", "§3[§6Shout§3] §fAlice§a: §fhello §aall") + to("Alice", PREFIX + " §cToo Much Arguments!", "§4/shout <Message>")
				+ to("Bob", NO_PERMISSION), run("Alice /shout hello &aall", "Alice /shout", "Bob /shout hi"));
	}

	@Test
	public void swearModeFiltersListedWords() throws Exception {
		// The YAML given here replaces the default word list with darn and heck. Carl holds the
		// bypass node, so his "heck" is still broadcast.
		start("AdvancedChatManagerPlus:\n  Swear Mode:\n    not allowed words: [darn, heck]\n",
				"join Alice op", "join Bob", "join Carl advancedchatmanagerplus.swearmode.bypass");
		// Bob's "what the DARN" is expected to be withheld, so the filter must ignore case and
		// catch a listed word inside a longer line. "darn again" passes once the mode is off.
		assertEquals(to("Alice Bob Carl", PREFIX + " §r§6§lthe swearmode is now on!") + to("Bob", PREFIX + " §6§ldo not swear at the chat!")
				+ to("Alice Bob Carl", "§fBob§a: §rfine", "§fCarl§a: §rheck")
				+ to("Alice", PREFIX + " §r§4§lthe swearmode is already on!")
				+ to("Alice Bob Carl", PREFIX + " §r§6§lthe swearmode is now off!", "§fBob§a: §rdarn again")
				+ to("Alice", PREFIX + " §cToo Much Arguments!", "§4/swearmode <off/on>") + to("Bob", NO_PERMISSION),
				run("Alice /swearmode on", "Bob what the DARN", "Bob fine", "Carl heck", "Alice /swearmode on", "Alice /swearmode off", "Bob darn again",
						"Alice /swearmode", "Bob /swearmode on"));
	}

	@Test
	public void globalMuteSilencesAllButTheBypass() throws Exception {
		// Alice holds only the globalmute bypass node, yet the expected replies show it is enough
		// both to chat while locked and to switch the mute.
		start(null, "join Alice advancedchatmanagerplus.globalmute.bypass", "join Bob");
		// The final "/globalmute on" has no player name, so it runs as the console, which has
		// every permission, and locks the chat again after the earlier "off".
		assertEquals(to("Alice Bob", PREFIX + " §6§lthe chat is now locked!")
				+ to("Bob", PREFIX + " §4The globalmute is currently working! you can't talk until an admin will turn it off!")
				+ to("Alice Bob", "§fAlice§a: §rhi") + to("Alice", PREFIX + " §r§4§lthe globalmute is already on progress!")
				+ to("Alice Bob", PREFIX + " §r§6§lthe chat is now free to talk!", "§fBob§a: §rhi")
				+ to("Alice", PREFIX + " §cToo Much Arguments!", "§4/globalmute <off/on>") + to("Bob", NO_PERMISSION)
				+ to("Alice Bob", PREFIX + " §6§lthe chat is now locked!"),
				run("Alice /globalmute on", "Bob hi", "Alice hi", "Alice /globalmute on", "Alice /globalmute off", "Bob hi", "Alice /globalmute",
						"Bob /globalmute on", "/globalmute on"));
	}

	@Test
	public void privateMessage() throws Exception {
		// Both copies of the private message show &a translated. The last line has no name, so it
		// is sent as the console, and the name CONSOLE appears on Bob's side.
		start(null, "join Alice op", "join Bob");
		assertEquals(to("Alice", "§3[§6You§3->§aBob§3]:§r hi §athere") + to("Bob", "§3[§aAlice§3->§6You§3]:§r hi §athere")
				+ to("Alice", PREFIX + " §cthat player is not online!", PREFIX + " §cToo Much Arguments!", "§4/msg <Player> <Message>")
				+ to("Bob", NO_PERMISSION) + to("CONSOLE", "§3[§6You§3->§aBob§3]:§r hi") + to("Bob", "§3[§aCONSOLE§3->§6You§3]:§r hi"),
				run("Alice /msg Bob hi &athere", "Alice /msg Carl hi", "Alice /msg", "Bob /msg Alice hi", "/msg Bob hi"));
	}

	@Test
	public void broadcastReachesEveryoneWithNoUsageLine() throws Exception {
		// The console's /broadcast reaches both players in the same format as Alice's, and "hi
		// &ball" turns into "hi §ball".
		start(null, "join Alice op", "join Bob");
		assertEquals(to("Alice Bob", "§4[§6Broadcast§4] §fhi §ball") + to("Alice", PREFIX + " §cToo Much Arguments!", "§4/broadcast <Message>")
				+ to("Bob", NO_PERMISSION) + to("Alice Bob", "§4[§6Broadcast§4] §fhi"),
				run("Alice /broadcast hi &ball", "Alice /broadcast", "Bob /broadcast hi", "/broadcast hi"));
	}
}
