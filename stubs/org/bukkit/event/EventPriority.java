// Stand-in for the Bukkit API: handlers of a later priority run later.
package org.bukkit.event;

/**
 * Only two of Bukkit's six priorities.
 */
public enum EventPriority {
	NORMAL, HIGHEST
}
