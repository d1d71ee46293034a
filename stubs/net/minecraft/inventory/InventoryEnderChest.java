// Stand-in for Minecraft 1.9.4 (host): a player's ender chest, 27 slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

import standin.inventory.SlotInventory;

public class InventoryEnderChest extends SlotInventory
{
	private final ItemStack[] stacks = new ItemStack[27];

	// getSizeInventory
	@Override
	public int func_70302_i_()
	{
		return stacks.length;
	}

	// getStackInSlot
	@Override
	public ItemStack func_70301_a(int index)
	{
		return index >= 0 && index < stacks.length ? stacks[index] : null;
	}

	// setInventorySlotContents
	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		// Unlike the game's inventory, this neither calls markDirty nor caps the stack size.
		if(index >= 0 && index < stacks.length)
			stacks[index] = stack;
	}

	// getName
	@Override
	public String func_70005_c_()
	{
		return "container.enderchest";
	}
}
