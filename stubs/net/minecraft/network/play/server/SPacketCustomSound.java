// Stand-in for Minecraft 1.9.4 (host): the packet telling a client to play a sound by name.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.SoundCategory;

public class SPacketCustomSound implements Packet
{
	/**
	 * Keeps none of its arguments; Minecraft's packet stores them to send.
	 */
	public SPacketCustomSound(String soundName, SoundCategory category, double x, double y, double z, float volume, float pitch)
	{
	}
}
