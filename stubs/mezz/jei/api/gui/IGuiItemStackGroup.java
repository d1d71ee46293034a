// Stand-in for the JEI API: the item slots of a recipe being shown.
package mezz.jei.api.gui;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup
{
	/** Adds a slot at (x, y) of the category's background; input or output. */
	void init(int slotIndex, boolean input, int x, int y);

	/** Shows the stacks in a slot (one at a time when several). */
	void set(int slotIndex, List<ItemStack> stacks);

	void set(int slotIndex, ItemStack stack);
}
