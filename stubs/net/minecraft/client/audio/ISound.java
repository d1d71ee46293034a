// Stand-in for Minecraft 1.9.4 (host): a sound to play, as the sound handler receives it.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public interface ISound
{
	ResourceLocation getSoundLocation();
	
	SoundCategory getCategory();
	
	float getVolume();
	
	float getPitch();
	
	float getXPosF();
	
	float getYPosF();
	
	float getZPosF();
	
	AttenuationType getAttenuationType();
	
	public static enum AttenuationType
	{
		NONE,
		LINEAR;
	}
}
