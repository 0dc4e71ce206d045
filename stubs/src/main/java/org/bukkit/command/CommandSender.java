/* Stand-in for the server API: whoever types a command. */
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);
}
