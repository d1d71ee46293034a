// Stand-in for Minecraft 1.9.4 (host): a player's inventory (36 main slots, 4 armor, 1 off hand) and the stack on the mouse.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

import standin.inventory.SlotInventory;

/** Slot indices: 0-8 hotbar, 9-35 main, 36-39 armor, 40 off hand. */
public class InventoryPlayer extends SlotInventory
{
	public final ItemStack[] mainInventory = new ItemStack[36];
	public final ItemStack[] armorInventory = new ItemStack[4];
	public final ItemStack[] offHandInventory = new ItemStack[1];
	// currentItem
	public int field_70461_c;
	private ItemStack itemStack;

	private ItemStack[] arrayFor(int index)
	{
		if(index < mainInventory.length)
			return mainInventory;
		if(index < mainInventory.length + armorInventory.length)
			return armorInventory;
		return offHandInventory;
	}

	private int offsetIn(int index)
	{
		if(index < mainInventory.length)
			return index;
		if(index < mainInventory.length + armorInventory.length)
			return index - mainInventory.length;
		return index - mainInventory.length - armorInventory.length;
	}

	// getCurrentItem
	public ItemStack func_70448_g()
	{
		return field_70461_c >= 0 && field_70461_c < 9 ? mainInventory[field_70461_c] : null;
	}

	// hasItemStack: a stack of the same item and damage anywhere in the inventory
	public boolean func_70431_c(ItemStack stack)
	{
		if(stack == null)
			return false;
		for(int i = 0; i < func_70302_i_(); i++)
		{
			ItemStack s = func_70301_a(i);
			if(s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77952_i() == stack.func_77952_i())
				return true;
		}
		return false;
	}

	// setItemStack: the stack held by the mouse
	public void func_70437_b(ItemStack stack)
	{
		this.itemStack = stack;
	}

	// getItemStack: the stack held by the mouse
	public ItemStack func_70445_o()
	{
		return itemStack;
	}

	// getSizeInventory
	@Override
	public int func_70302_i_()
	{
		return mainInventory.length + armorInventory.length + offHandInventory.length;
	}

	// getStackInSlot
	@Override
	public ItemStack func_70301_a(int index)
	{
		if(index < 0 || index >= func_70302_i_())
			return null;
		return arrayFor(index)[offsetIn(index)];
	}

	// setInventorySlotContents
	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		if(index >= 0 && index < func_70302_i_())
			arrayFor(index)[offsetIn(index)] = stack;
	}

	// isUseableByPlayer
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Minecraft checks its owner is alive and the player within 8 blocks; this stub has no
		// owner.
		return !player.isDead;
	}

	// getName
	@Override
	public String func_70005_c_()
	{
		return "container.inventory";
	}
}
