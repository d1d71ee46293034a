// Stand-in for Minecraft 1.9.4 (host): a sound with its place, volume and pitch (nothing is heard).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

/**
 * This keeps none of its arguments, unlike Minecraft's.
 */
public class PositionedSoundRecord implements ISound
{
	private PositionedSoundRecord()
	{
	}
	
	/** The sound at the centre of the block. */
	public PositionedSoundRecord(SoundEvent event, SoundCategory category, float volume, float pitch, BlockPos pos)
	{
	}
	
	public PositionedSoundRecord(ResourceLocation location, SoundCategory category, float volume, float pitch, boolean repeat, int repeatDelay, AttenuationType attenuation, float x, float y, float z)
	{
	}
	
	/** An interface sound: no category and no place in the world, heard the same everywhere. */
	public static PositionedSoundRecord func_184371_a(SoundEvent event, float pitch) // getMasterRecord
	{
		return new PositionedSoundRecord();
	}
}
