// Stand-in for Forge 1.9.4 (host): which items are containers filled with which fluid; the game's water bucket is the one here.
package net.minecraftforge.fluids;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class FluidContainerRegistry
{
	/** A bucket holds 1000 mB. */
	public static final int BUCKET_VOLUME = 1000;

	/** The fluid held by a filled container of the stack's item; null for anything else. */
	public static FluidStack getFluidForFilledItem(ItemStack container)
	{
		if(container != null && container.func_77973_b() == Items.WATER_BUCKET)
			return new FluidStack(FluidRegistry.WATER, BUCKET_VOLUME);
		return null;
	}
}
