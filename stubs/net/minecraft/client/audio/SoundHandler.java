// Stand-in for Minecraft 1.9.4 (host): sound handler; nothing is heard, played sounds are kept.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler
{
	private final List<ISound> played = new ArrayList<ISound>();
	
	public void func_147682_a(ISound sound) // playSound
	{
		if(sound == null) return;
		
		synchronized(played)
		{
			played.add(sound);
		}
	}
	
	/** A copy of the sounds played so far, oldest first. */
	public List<ISound> getPlayedSounds()
	{
		synchronized(played)
		{
			return new ArrayList<ISound>(played);
		}
	}
	
	public void clearPlayedSounds()
	{
		synchronized(played)
		{
			played.clear();
		}
	}
}
