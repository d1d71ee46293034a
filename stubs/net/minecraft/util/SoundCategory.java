// Stand-in for Minecraft 1.9.4 (host): the volume category a sound plays in.
package net.minecraft.util;

public enum SoundCategory
{
	/**
	 * Minecraft also has MASTER, MUSIC, RECORDS, WEATHER, HOSTILE, NEUTRAL, AMBIENT and VOICE.
	 */
	BLOCKS,
	PLAYERS;
}
