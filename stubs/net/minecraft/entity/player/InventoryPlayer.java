// Stand-in for Minecraft 1.9.4 (host): a player's inventory (36 main slots, 4 armor, 1 off hand) and the stack on the mouse.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

/** Slot indices: 0-8 hotbar, 9-35 main, 36-39 armor, 40 off hand. */
public class InventoryPlayer implements IInventory
{
	public final ItemStack[] mainInventory = new ItemStack[36];
	public final ItemStack[] armorInventory = new ItemStack[4];
	public final ItemStack[] offHandInventory = new ItemStack[1];
	// currentItem
	public int field_70461_c;
	public EntityPlayer player;
	private ItemStack itemStack;

	public InventoryPlayer(EntityPlayer player)
	{
		this.player = player;
	}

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

	/**
	 * Puts the stack into the main inventory: first onto stacks of the same item, damage and tag,
	 * then into empty slots. The stack's size drops by what went in; true when all of it went in.
	 */
	public boolean addItemStackToInventory(ItemStack stack)
	{
		if(stack == null || stack.field_77994_a <= 0)
			return false;
		int limit = Math.min(stack.func_77976_d(), func_70297_j_());
		for(int i = 0; i < mainInventory.length && stack.field_77994_a > 0; i++)
		{
			ItemStack s = mainInventory[i];
			if(s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77952_i() == stack.func_77952_i()
					&& Objects.equals(s.func_77978_p(), stack.func_77978_p()) && s.field_77994_a < limit)
			{
				int moved = Math.min(limit - s.field_77994_a, stack.field_77994_a);
				s.field_77994_a += moved;
				stack.field_77994_a -= moved;
			}
		}
		for(int i = 0; i < mainInventory.length && stack.field_77994_a > 0; i++)
		{
			if(mainInventory[i] == null)
			{
				ItemStack put = stack.func_77946_l();
				put.field_77994_a = Math.min(limit, stack.field_77994_a);
				mainInventory[i] = put;
				stack.field_77994_a -= put.field_77994_a;
			}
		}
		return stack.field_77994_a <= 0;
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

	// decrStackSize
	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack s = func_70301_a(index);
		if(s == null)
			return null;
		if(s.field_77994_a <= count)
		{
			func_70299_a(index, null);
			return s;
		}
		return s.func_77979_a(count);
	}

	// removeStackFromSlot
	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack s = func_70301_a(index);
		func_70299_a(index, null);
		return s;
	}

	// setInventorySlotContents
	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		if(index >= 0 && index < func_70302_i_())
			arrayFor(index)[offsetIn(index)] = stack;
	}

	// getInventoryStackLimit
	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	// markDirty
	@Override
	public void func_70296_d()
	{
	}

	// isUseableByPlayer
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return !player.isDead;
	}

	// openInventory
	@Override
	public void func_174889_b(EntityPlayer player)
	{
	}

	// closeInventory
	@Override
	public void func_174886_c(EntityPlayer player)
	{
	}

	// isItemValidForSlot
	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	// getField
	@Override
	public int func_174887_a_(int id)
	{
		return 0;
	}

	// setField
	@Override
	public void func_174885_b(int id, int value)
	{
	}

	// getFieldCount
	@Override
	public int func_174890_g()
	{
		return 0;
	}

	// clear
	@Override
	public void func_174888_l()
	{
		Arrays.fill(mainInventory, null);
		Arrays.fill(armorInventory, null);
		Arrays.fill(offHandInventory, null);
	}

	// getName
	@Override
	public String func_70005_c_()
	{
		return "container.inventory";
	}

	// hasCustomName
	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	// getDisplayName
	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(func_70005_c_());
	}
}
