// Stand-in for Minecraft 1.9.4 (host): what the player's inventories (InventoryPlayer, InventoryEnderChest) share.
package standin.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

/** Plain slots read and written through getStackInSlot and setInventorySlotContents; any stack fits, 64 at most. */
public abstract class SlotInventory implements IInventory
{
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
		// Minecraft's InventoryPlayer refuses a dead owner or a player more than 8 blocks away;
		// this stub accepts anyone.
		return true;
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
		for(int i = 0; i < func_70302_i_(); i++)
			func_70299_a(i, null);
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
