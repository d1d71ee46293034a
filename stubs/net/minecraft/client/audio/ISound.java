// Stand-in for Minecraft 1.9.4 (host): a sound to play, as the sound handler receives it.
package net.minecraft.client.audio;

public interface ISound
{
	public static enum AttenuationType
	{
		LINEAR;
	}
}
