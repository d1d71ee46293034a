// Stand-in for Forge 1.9.4 (host): which items are containers filled with which fluid; the stand-in registers none.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

public class FluidContainerRegistry
{
	/** The fluid held by a filled container of the stack's item and metadata; there are none here. */
	public static FluidStack getFluidForFilledItem(ItemStack container)
	{
		return null;
	}
}
