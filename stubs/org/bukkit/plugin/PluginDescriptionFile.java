// Stand-in for the Bukkit API: what plugin.yml says of the plug-in.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> description;

	public PluginDescriptionFile(Map<String, Object> description) {
		this.description = description;
	}

	public String getVersion() {
		return String.valueOf(description.get("version"));
	}
}
