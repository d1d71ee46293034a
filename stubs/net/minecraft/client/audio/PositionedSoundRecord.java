// Stand-in for Minecraft 1.9.4 (host): a sound with its place, volume and pitch.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class PositionedSoundRecord implements ISound
{
	private final ResourceLocation location;
	private final SoundEvent event;
	private final SoundCategory category;
	private final float volume;
	private final float pitch;
	private final boolean repeat;
	private final int repeatDelay;
	private final AttenuationType attenuation;
	private final float x, y, z;
	
	/** The sound at the centre of the block. */
	public PositionedSoundRecord(SoundEvent event, SoundCategory category, float volume, float pitch, BlockPos pos)
	{
		this(event, event.getRegistryName(), category, volume, pitch, false, 0, AttenuationType.LINEAR,
				pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F);
	}
	
	public PositionedSoundRecord(ResourceLocation location, SoundCategory category, float volume, float pitch, boolean repeat, int repeatDelay, AttenuationType attenuation, float x, float y, float z)
	{
		this(null, location, category, volume, pitch, repeat, repeatDelay, attenuation, x, y, z);
	}
	
	private PositionedSoundRecord(SoundEvent event, ResourceLocation location, SoundCategory category, float volume, float pitch, boolean repeat, int repeatDelay, AttenuationType attenuation, float x, float y, float z)
	{
		this.event = event;
		this.location = location;
		this.category = category;
		this.volume = volume;
		this.pitch = pitch;
		this.repeat = repeat;
		this.repeatDelay = repeatDelay;
		this.attenuation = attenuation;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/** An interface sound: no category and no place in the world, heard the same everywhere. */
	public static PositionedSoundRecord func_184371_a(SoundEvent event, float pitch) // getMasterRecord
	{
		return new PositionedSoundRecord(event, event.getRegistryName(), null, 1.0F, pitch, false, 0, AttenuationType.NONE, 0, 0, 0);
	}
	
	/** The sound event it was made from, or null when made from a location. */
	public SoundEvent getSoundEvent()
	{
		return event;
	}
	
	@Override
	public ResourceLocation getSoundLocation()
	{
		return location;
	}
	
	@Override
	public SoundCategory getCategory()
	{
		return category;
	}
	
	@Override
	public float getVolume()
	{
		return volume;
	}
	
	@Override
	public float getPitch()
	{
		return pitch;
	}
	
	public boolean canRepeat()
	{
		return repeat;
	}
	
	public int getRepeatDelay()
	{
		return repeatDelay;
	}
	
	@Override
	public float getXPosF()
	{
		return x;
	}
	
	@Override
	public float getYPosF()
	{
		return y;
	}
	
	@Override
	public float getZPosF()
	{
		return z;
	}
	
	@Override
	public AttenuationType getAttenuationType()
	{
		return attenuation;
	}
	
	@Override
	public String toString()
	{
		return "PositionedSoundRecord{" + location + ", " + category + ", volume " + volume + ", pitch " + pitch + " at " + x + "," + y + "," + z + "}";
	}
}
