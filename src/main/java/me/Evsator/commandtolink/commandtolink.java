/*
 * Answers two player commands from names and links kept in the plugin's config.yml, which the
 * enable hook creates from the bundled default when it is absent. The openlink command checks one
 * argument against up to twenty name slots, link1_name through link20_name, with LinkExists, and
 * then sends the matching slot's link. The listlinks command joins all twenty name slots into a
 * single chat line. Every player-facing string is read from the config on each call, so edits that
 * reach the loaded config apply without code changes.
 */
package me.Evsator.commandtolink;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds no per-player state; each command reads the twenty numbered name and link keys anew, so a
 * slot is added only by extending the repeated blocks below and LinkExists together.
 */
public class commandtolink extends JavaPlugin {

	/**
	 * Set in onEnable from the server logger and used only there; onDisable logs through
	 * getLogger() instead.
	 */
	private Logger log;
	  
	/**
	 * Runs at plugin start, before any command can reach onCommand, so the config file exists by
	 * the time the handlers call getConfig().
	 */
	@Override
	public void onEnable() {
		this.log = this.getServer().getLogger();
	    // Built as the data folder path, the platform separator and "config.yml", which is the
	    // file saveDefaultConfig writes, so the existence check and the copy refer to one path.
	    File configFile = new File(this.getDataFolder().getPath() + File.separatorChar + "config.yml");
	    if (!configFile.exists()) {
	    	log.info("[Command to Link] There was no config.yml found, it will be created now.");
	    	// Copies the config.yml bundled in the plugin jar into the data folder; it only runs
	    	// when the file is missing, so existing edits are kept.
	    	saveDefaultConfig();
	    }
	    
	    //Finished with loading
	    log.info("[Command to Link] Command to Link is enabled.");
	    log.info("[Command to Link] Errors messages, sentencens, strings, linknames and links can all be editted in the config.yml.");
	    log.info("[Command to Link] Command to Link is made by ExampleDev");
	}

	@Override
	public void onDisable() {
		getLogger().info("[Command to Link] Command to Link is disabled.");
	}
	
	/**
	 * Returning false makes Bukkit print the command's usage text; returning true means the reply
	 * already sent is the whole response.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Both commands need a Player for its permission check and messages; any other sender gets
		// the fixed reply in the else branch.
		if (sender instanceof Player) {
			final Player player = (Player) sender;

			
		
	// /openlink <link>
	if (cmd.getName().equalsIgnoreCase("openlink")) {
		// Without the permission the player gets the configured nopermission text and true is
		// returned, so no usage text follows.
		if (player.hasPermission("commandtolink.openlink") ) {
					// No argument sends the nonameforlinkgiven text and returns false, so Bukkit
					// also shows the usage line.
					if (args.length < 1) {
						player.sendMessage(ChatColor.RED + this.getConfig().getString("nonameforlinkgiven"));
						return false;

					}
					// More than one word is refused, so a link name can't contain spaces; for
					// example, "/openlink my wiki" gives two arguments and is rejected.
					if (args.length > 1) {
						player.sendMessage(ChatColor.RED + this.getConfig().getString("multiplenamesforlinkgiven"));
						return false;
					}

					// LinkExists and the blocks below compare the argument with each name slot in
					// the same case-insensitive way, so this branch is entered exactly when at
					// least one block sends a message.
					if (LinkExists(args[0])) {
						//link1
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link1_name"))) { 
							// The message shows args[0] as typed, not as stored; with thelinkto
							// "The link to" and a typed "WIKI" matching link1_name "wiki", the
							// player sees "The link to WIKI : " followed by link1_link.
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link1_link"));
						}
						//link2
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link2_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link2_link"));
						}
						//link3
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link3_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link3_link"));
						}
						//link4
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link4_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link4_link"));
						}
						//link5
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link5_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link5_link"));
						}
						//link6
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link6_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link6_link"));
						}
						//link7
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link7_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link7_link"));
						}
						//link8
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link8_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link8_link"));
						}
						//link9
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link9_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link9_link"));
						}
						//link10
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link10_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link10_link"));
						}
						//link11
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link11_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link11_link"));
						}
						//link12
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link12_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link12_link"));
						}
						//link13
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link13_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link13_link"));
						}
						//link14
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link14_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link14_link"));
						}
						//link15
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link15_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link15_link"));
						}
						//link16
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link16_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link16_link"));
						}
						//link17
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link17_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link17_link"));
						}
						//link18
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link18_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link18_link"));
						}
						//link19
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link19_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link19_link"));
						}
						//link20
						if (args[0].equalsIgnoreCase(this.getConfig().getString("link20_name"))) { 
							player.sendMessage(ChatColor.BLUE + this.getConfig().getString("thelinkto") + " " + ChatColor.YELLOW +  args[0] + ChatColor.BLUE + " : " + this.getConfig().getString("link20_link"));
						}
						
						// Every block is tested rather than stopping at the first match, so two
						// slots with names that are equal when case is ignored each send their own
						// line before this return.
						return true;
					} else {
						// Built from the thelink and doesntexist strings around the typed name;
						// this branch has no return of its own, so control passes on to the
						// listlinks check and then to the final return false.
						player.sendMessage(ChatColor.RED + this.getConfig().getString("thelink") + " " + ChatColor.YELLOW +  args[0] + ChatColor.RED  + " " + this.getConfig().getString("doesntexist") + ".");
						
					}
		} else {
			player.sendMessage(ChatColor.RED + this.getConfig().getString("nopermission"));
			return true;
		}
	}
	
	// /listlinks
	if (cmd.getName().equalsIgnoreCase("listlinks")) {
		// Uses its own permission node, so a player can hold one command without the other.
		if (player.hasPermission("commandtolink.listlinks") ) {
			//Grab lines
			String linklistwithnulls = (this.getConfig().getString("link1_name") + ", " + this.getConfig().getString("link2_name") + ", " + this.getConfig().getString("link3_name") + ", " + this.getConfig().getString("link4_name") + ", " + this.getConfig().getString("link5_name") + ", " + this.getConfig().getString("link6_name") + ", " + this.getConfig().getString("link7_name") + ", " + this.getConfig().getString("link8_name") + ", " + this.getConfig().getString("link9_name") + ", " + this.getConfig().getString("link10_name") + ", " + this.getConfig().getString("link11_name") + ", " + this.getConfig().getString("link12_name") + ", " + this.getConfig().getString("link13_name") + ", " + this.getConfig().getString("link14_name") + ", " + this.getConfig().getString("link15_name") + ", " + this.getConfig().getString("link16_name") + ", " + this.getConfig().getString("link17_name") + ", " + this.getConfig().getString("link18_name") + ", " + this.getConfig().getString("link19_name") + ", " + this.getConfig().getString("link20_name"));
			//Remove ", null" this will rule out the possibility of having a link named "null"
			String linklist = linklistwithnulls.replace(", null", "");
			
			// Prefixes the list with the configured links label and a colon; with only link1_name
			// "wiki" and link2_name "shop" set, the line reads "<links>: wiki, shop".
			player.sendMessage(ChatColor.YELLOW + this.getConfig().getString("links") + ": " + linklist);
			// Always true here, since the listing itself is the reply.
			return true;
			
		} else {
			player.sendMessage(ChatColor.RED + this.getConfig().getString("nopermission"));
			// Like openlink, a denied listlinks returns true so only the configured nopermission
			// text is shown.
			return true;
			
		}
	}
			// Reached when the command name is neither openlink nor listlinks, and after the
			// not-found reply, giving Bukkit's usage text.
			return false;
			} else {
				// Hard-coded rather than read from the config, unlike the other replies.
				sender.sendMessage(ChatColor.RED + "[Command to Link] You must be a player to use this plugin.");
				return false;
		
			}
		}
	/**
	 * Reports whether the argument matches any of the twenty name slots, ignoring case; onCommand
	 * uses it to choose between the link replies and the not-found message.
	 */
	private boolean LinkExists(String argument){
		// A missing key makes getString return null, and String.equalsIgnoreCase(null) is false,
		// so unset slots never match; the single | operator evaluates all twenty comparisons
		// instead of stopping at the first true.
		if (argument.equalsIgnoreCase(this.getConfig().getString("link1_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link2_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link3_name")) |
		    argument.equalsIgnoreCase(this.getConfig().getString("link4_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link5_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link6_name")) | 
		    argument.equalsIgnoreCase(this.getConfig().getString("link7_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link8_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link9_name")) | 
		    argument.equalsIgnoreCase(this.getConfig().getString("link10_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link11_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link12_name")) | 
		    argument.equalsIgnoreCase(this.getConfig().getString("link13_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link14_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link15_name")) | 
		    argument.equalsIgnoreCase(this.getConfig().getString("link16_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link17_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link18_name")) | 
		    argument.equalsIgnoreCase(this.getConfig().getString("link19_name")) | argument.equalsIgnoreCase(this.getConfig().getString("link20_name"))){
			return true;
		} else {
			return false;
		}
	}
}
