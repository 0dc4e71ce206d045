/*
 * Runs the plug-in end to end and checks what it sends and logs. Each test starts a Server over a
 * fresh temporary plugins folder, loads the compiled classes from target/classes through
 * plugin.yml, and feeds the typed lines as standard input. Before each test, a handler on the root
 * logger records every log message, so the enable and disable lines can be checked.
 */
package me.Evsator.commandtolink;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in in the stand-in server, from plugin.yml, with typed lines as the input. */
class commandtolinkTest {
	/**
	 * The reply to Bob, who is never made an operator, so hasPermission is false for him.
	 */
	private static final String DENIED = "Bob: &cYou don't have permission to do that.\n";

	@TempDir
	File plugins;
	private final List<String> logs = new ArrayList<>();

	@BeforeEach
	void listen() {
		Logger.getLogger("").addHandler(new Handler() {
			public void publish(LogRecord record) {
				logs.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** Starts the server, types the lines, stops it and gives what the senders were sent. */
	private String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Sender messages go to System.out, so the output is captured here and the console is
		// restored even if the server throws.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			// The server reads lines until the input ends or a "stop" line, then calls onDisable.
			new Server(plugins).run(new File("target/classes"), new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		} finally {
			System.setOut(console);
		}
		// ChatColor writes the section sign before each colour code, so it is turned into '&' to
		// keep the expected strings readable.
		return out.toString(StandardCharsets.UTF_8).replace('\u00a7', '&');
	}

	private Path config() {
		return plugins.toPath().resolve("CommandToLink/config.yml");
	}

	@Test
	void enableWritesTheDefaultConfigOnceAndKeepsAnEditedOne() throws Exception {
		run();
		assertArrayEquals(Files.readAllBytes(Path.of("src/main/resources/config.yml")), Files.readAllBytes(config()));
		assertTrue(logs.contains("[Command to Link] There was no config.yml found, it will be created now."));
		// The file now exists, so the next run keeps it, and its links label and names show in
		// /listlinks.
		Files.writeString(config(), "links: Pages\nlink1_name: home\n");
		// Clearing leaves the second run's messages, so index 0 is its enable line.
		logs.clear();
		assertEquals("Al: &ePages: home\n", run("op Al", "Al /listlinks"));
		assertEquals("[Command to Link] Command to Link is enabled.", logs.get(0));
	}

	@Test
	void openlinkGivesTheLinkOfEachSlotWithTheTypedName() throws Exception {
		assertEquals("Al: &9The link to &eWEBSITE&9 : https://example.com\n", run("op Al", "Al /openlink WEBSITE"));
		Files.writeString(config(), "thelinkto: To\nlink1_name: a\nlink1_link: x\nlink3_name: A\nlink3_link: y\n");
		// Slots 1 and 3 both match "a" although slot 3 is named "A", and each gives a line with
		// the typed name. Slot 2 is unset and gives nothing.
		assertEquals("Al: &9To &ea&9 : x\nAl: &9To &ea&9 : y\n", run("op Al", "Al /openlink a"));
	}

	@Test
	void openlinkErrorsAreFollowedByTheUsageButADenialIsNot() throws Exception {
		// Each error is followed by the usage from plugin.yml, because onCommand returned false.
		// Bob's denial has no usage line after it.
		assertEquals("Al: &cGive the name of a link.\nAl: /openlink <name>\n"
				+ "Al: &cGive only one link name.\nAl: /openlink <name>\n"
				+ "Al: &cThe link &eshop&c doesn't exist.\nAl: /openlink <name>\n" + DENIED,
				run("op Al", "Al /openlink", "Al /openlink website rules", "Al /openlink shop", "Bob /openlink website"));
	}

	@Test
	void listlinksJoinsTheSetNamesForAPermittedPlayer() throws Exception {
		assertEquals("Al: &eLinks: website, rules\n" + DENIED, run("op Al", "Al /listlinks", "Bob /listlinks"));
	}

	@Test
	void theConsoleIsToldToBeAPlayerAndGetsTheUsage() throws Exception {
		// A line with no player name before a slash is typed by the console.
		assertEquals("CONSOLE: &c[Command to Link] You must be a player to use this plugin.\nCONSOLE: /listlinks\n", run("listlinks"));
	}

	@Test
	void stopDisablesThePlugin() throws Exception {
		run("stop");
		assertEquals("[Command to Link] Command to Link is disabled.", logs.get(logs.size() - 1));
	}
}
