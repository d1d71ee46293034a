// Stand-in for Forge 1.9.4 (host): a fluid kind.
package net.minecraftforge.fluids;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Fluid
{
	protected final String fluidName;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase();
	}

	public String getName()
	{
		return fluidName;
	}

	/** Sound played when the fluid is poured out or removed; none here. */
	public SoundEvent getEmptySound()
	{
		return null;
	}

	public SoundEvent getEmptySound(World world, BlockPos pos)
	{
		return getEmptySound();
	}
}
