// Stand-in for JEI (the mod): the layout of one shown recipe, keeping each slot's stacks.
package mezz.jei;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;

import net.minecraft.item.ItemStack;

public class RecipeLayout implements IRecipeLayout, IGuiItemStackGroup
{
	/** One slot: whether it is an input, and the stacks shown in it (null when empty). */
	public static class Slot
	{
		public final boolean input;
		public List<ItemStack> stacks;

		Slot(boolean input)
		{
			this.input = input;
		}
	}

	/** The slots by index. */
	public final Map<Integer, Slot> slots = new TreeMap<Integer, Slot>();

	@Override
	public IGuiItemStackGroup getItemStacks()
	{
		return this;
	}

	@Override
	public void init(int slotIndex, boolean input, int x, int y)
	{
		// x and y are ignored; JEI places the slot there.
		slots.put(slotIndex, new Slot(input));
	}

	@Override
	public void set(int slotIndex, List<ItemStack> stacks)
	{
		Slot slot = slots.get(slotIndex);
		if(slot == null)
		{
			throw new IllegalArgumentException("slot " + slotIndex + " was not initialised");
		}
		slot.stacks = stacks;
	}

	@Override
	public void set(int slotIndex, ItemStack stack)
	{
		set(slotIndex, stack == null ? null : Collections.singletonList(stack));
	}
}
