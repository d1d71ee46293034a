// Stand-in for Forge 1.9.4 (host): a tile that takes fluid from a side.
package net.minecraftforge.fluids;

import net.minecraft.util.EnumFacing;

public interface IFluidHandler
{
	/** Returns the amount (mB) accepted; only stored when doFill is true. */
	int fill(EnumFacing from, FluidStack resource, boolean doFill);

	boolean canFill(EnumFacing from, Fluid fluid);
}
