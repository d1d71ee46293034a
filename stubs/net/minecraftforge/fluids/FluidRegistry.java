// Stand-in for Forge 1.9.4 (host): registry of fluids by their block; the game's water is the one fluid here.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;

public class FluidRegistry
{
	public static final Fluid WATER = new Fluid("water").setBlock(Blocks.WATER).setEmptySound(SoundEvents.ITEM_BUCKET_EMPTY);

	/** The registered fluid whose block is the given one; null for any other block. */
	public static Fluid lookupFluidForBlock(Block block)
	{
		return block == WATER.getBlock() ? WATER : null;
	}
}
