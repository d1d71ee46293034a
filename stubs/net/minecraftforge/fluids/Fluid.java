// Stand-in for Forge 1.9.4 (host): a fluid kind.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Fluid
{
	protected final String fluidName;
	protected Block block;
	protected SoundEvent emptySound;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase();
	}

	public String getName()
	{
		return fluidName;
	}

	public Block getBlock()
	{
		return block;
	}

	public Fluid setBlock(Block block)
	{
		this.block = block;
		return this;
	}

	public Fluid setEmptySound(SoundEvent sound)
	{
		this.emptySound = sound;
		return this;
	}

	/** Sound played when the fluid is poured out or removed. */
	public SoundEvent getEmptySound()
	{
		return emptySound;
	}

	public SoundEvent getEmptySound(World world, BlockPos pos)
	{
		return getEmptySound();
	}
}
