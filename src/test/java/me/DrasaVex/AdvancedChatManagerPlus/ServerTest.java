/*
 * Base for the plug-in tests. It puts config.yml in a fresh temporary folder and starts the
 * scripted server there. run() captures everything printed through Server.out while it feeds lines
 * in. After each test, the static globalmute and swear flags and the muted-player list are put
 * back, so state from one test cannot leak into the next.
 */
package me.DrasaVex.AdvancedChatManagerPlus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public abstract class ServerTest {
	static final String PREFIX = "§0[§1Adv§6ChatManager§ePlus§0]";
	static final String NO_PERMISSION = PREFIX + " §4You dont have permission for this command!";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * These fields are read when JUnit creates the test instance, before start(), so the values
	 * restored are the ones in force ahead of the test.
	 */
	private final boolean globalmute = GlobalMute.globalmute;
	private final boolean swearmode = SwearMode.Swearmode;
	private final List<String> mutedPlayers = new ArrayList<String>(Main.mutedPlayers);
	private Server server;

	@After
	public void restoreStatics() {
		GlobalMute.globalmute = globalmute;
		SwearMode.Swearmode = swearmode;
		Main.mutedPlayers.clear();
		Main.mutedPlayers.addAll(mutedPlayers);
	}

	Path configFile() {
		return folder.getRoot().toPath().resolve("config.yml");
	}

	void start(String config, String... lines) throws Exception {
		if (config != null) {
			Files.writeString(configFile(), config);
		}
		server = Server.start(folder.getRoot());
		run(lines);
	}

	String run(String... lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Swapping Server.out sends every player's and the console's sendMessage into this buffer,
		// so the result holds only the output of these lines.
		Server.out = new PrintStream(printed, true, StandardCharsets.UTF_8);
		for (String line : lines) {
			server.handle(line);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Messages form the outer loop: to("A B", "x", "y") gives "A <- x", "B <- x", "A <- y", "B <-
	 * y". That is the order broadcastMessage prints in when A joined before B.
	 */
	static String to(String names, String... messages) {
		StringBuilder lines = new StringBuilder();
		for (String message : messages) {
			for (String name : names.split(" ")) {
				lines.append(name + " <- " + message + "\n");
			}
		}
		return lines.toString();
	}
}
