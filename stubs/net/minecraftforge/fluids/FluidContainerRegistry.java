// Stand-in for Forge 1.9.4 (host): which items are containers filled with which fluid.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class FluidContainerRegistry
{
	/** One filled container item and the fluid it holds. */
	public static class FluidContainerData
	{
		public final FluidStack fluid;
		public final ItemStack filledContainer;

		public FluidContainerData(FluidStack fluid, ItemStack filledContainer)
		{
			this.fluid = fluid;
			this.filledContainer = filledContainer;
		}
	}

	public static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

	public static boolean registerFluidContainer(FluidStack fluid, ItemStack filledContainer)
	{
		containers.add(new FluidContainerData(fluid.copy(), filledContainer.func_77946_l()));
		return true;
	}

	/** The fluid held by a filled container of the stack's item and metadata, or null. */
	public static FluidStack getFluidForFilledItem(ItemStack container)
	{
		if(container == null)
			return null;
		for(FluidContainerData d : containers)
			if(d.filledContainer.func_77973_b() == container.func_77973_b() && d.filledContainer.func_77960_j() == container.func_77960_j())
				return d.fluid.copy();
		return null;
	}
}
