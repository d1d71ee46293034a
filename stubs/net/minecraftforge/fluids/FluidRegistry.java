// Stand-in for Forge 1.9.4 (host): registry of fluids by their block; the stand-in registers none.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;

public class FluidRegistry
{
	/** The registered fluid whose block is the given one; there are none here. */
	public static Fluid lookupFluidForBlock(Block block)
	{
		return null;
	}
}
