/* Stand-in for the server API: the chat colours that the plug-in uses. */
package org.bukkit;

public enum ChatColor {
	BLUE('9'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
