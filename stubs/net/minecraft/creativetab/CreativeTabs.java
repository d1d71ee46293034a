// Stand-in for Minecraft 1.9.4 (host): a creative inventory tab listing the items set to it.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs
{
	/**
	 * The label is ignored and the tab is not registered, unlike Minecraft.
	 */
	public CreativeTabs(String label)
	{
	}

	// getTabIconItem
	public abstract Item func_78016_d();

	// getIconItemStack
	public ItemStack func_151244_d()
	{
		return new ItemStack(func_78016_d());
	}

	// displayAllRelevantItems: the stacks of every registered item on this tab, in registration order
	public void func_78018_a(List<ItemStack> list)
	{
		for(Item item : new ArrayList<Item>(Item.field_150901_e.getValues()))
			item.getSubItems(this, list);
	}
}
