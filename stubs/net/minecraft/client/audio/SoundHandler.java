// Stand-in for Minecraft 1.9.4 (host): sound handler; nothing is heard.
package net.minecraft.client.audio;

public class SoundHandler
{
	public void func_147682_a(ISound sound) // playSound
	{
	}
}
