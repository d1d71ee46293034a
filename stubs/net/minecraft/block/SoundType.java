// Stand-in for Minecraft 1.9.4 (host): the sounds of a block, with volume and pitch.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType
{
	/** The sound type blocks have unless setSoundType is called. */
	public static final SoundType STONE = new SoundType(1.0F, 1.0F, SoundEvent.func_187502_a("block.stone.break"));
	// METAL
	public static final SoundType field_185852_e = new SoundType(1.0F, 1.0F, SoundEvent.func_187502_a("block.metal.break"));
	// GLASS
	public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F, SoundEvent.func_187502_a("block.glass.break"));

	// volume
	public final float field_185860_m;
	// pitch
	public final float field_185861_n;
	private final SoundEvent breakSound;

	/**
	 * This keeps only the break sound, unlike Minecraft's five sounds.
	 */
	public SoundType(float volume, float pitch, SoundEvent breakSound)
	{
		this.field_185860_m = volume;
		this.field_185861_n = pitch;
		this.breakSound = breakSound;
	}

	// getBreakSound
	public SoundEvent func_185845_c()
	{
		return breakSound;
	}
}
