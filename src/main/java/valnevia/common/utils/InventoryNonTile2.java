/*
 * Holds items in a plain array as an IInventory with no tile entity behind it, optionally bound to
 * an NBT compound. Slot edits report the slot and its new stack to an optional listener.
 * func_70296_d writes the array into the bound compound, and readFromNBT() rebuilds the array from
 * it. Slot accessors catch any throwable, so a bad index yields null or no change instead of an
 * exception.
 */
package valnevia.common.utils;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class InventoryNonTile2 implements IInventory
{
	public IInventoryListener listener;
	public ItemStack[] inventory = new ItemStack[0];
	private final int[] allSlots;
	public int inventoryStackLimit = 64;
	/**
	 * Target of func_70296_d and source of readFromNBT(); the constructors without an NBT argument
	 * leave it as a fresh, empty compound.
	 */
	public NBTTagCompound boundCompound = new NBTTagCompound();

	public InventoryNonTile2(int inventorySize, NBTTagCompound boundNBT)
	{
		this.inventory = new ItemStack[inventorySize];
		this.allSlots = new int[this.inventory.length];

		for(int i = 0; i < allSlots.length; i++)
			allSlots[i] = i;
		
		this.boundCompound = boundNBT;
	}
	
	/**
	 * The given array itself becomes the storage, so the caller's array and this inventory see
	 * each other's changes.
	 */
	public InventoryNonTile2(NBTTagCompound boundNBT, ItemStack...items)
	{
		this.inventory = items;
		this.allSlots = new int[this.inventory.length];

		for(int i = 0; i < allSlots.length; i++)
			allSlots[i] = i;
		
		this.boundCompound = boundNBT;
	}
	
	public InventoryNonTile2(int inventorySize)
	{
		this.inventory = new ItemStack[inventorySize];
		this.allSlots = new int[this.inventory.length];

		for(int i = 0; i < allSlots.length; i++)
			allSlots[i] = i;
	}
	
	public InventoryNonTile2(ItemStack...items)
	{
		this.inventory = items;
		this.allSlots = new int[this.inventory.length];

		for(int i = 0; i < allSlots.length; i++)
			allSlots[i] = i;
	}

	public int[] getAllAvaliableSlots()
	{
		return allSlots;
	}

	public String func_70005_c_()
	{
		return "Inventory Non Tile Entity";
	}

	public boolean func_145818_k_()
	{
		return false;
	}

	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(this.func_70005_c_());
	}

	@Override
	public int func_70302_i_()
	{
		return inventory.length;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		try
		{
			return inventory[index];
		} catch(Throwable err)
		{
			return null;
		}
	}

	/**
	 * Example: a slot of 10 items with count 4 splits off 4 and keeps 6; with count 10 or more the
	 * whole stack is returned and the slot set to null. The listener gets the slot's remaining
	 * stack either way.
	 */
	public ItemStack func_70298_a(int slot, int count)
	{
		try
		{
			if(inventory[slot] == null)
			{
				return null;
			} else if(inventory[slot].field_77994_a <= count)
			{
				ItemStack is = inventory[slot];
				inventory[slot] = null;

				if(listener != null)
					listener.slotChange(slot, inventory[slot]);

				return is;
			} else
			{
				ItemStack is = this.inventory[slot].func_77979_a(count);

				if(this.inventory[slot].field_77994_a == 0)
					this.inventory[slot] = null;

				if(listener != null)
					listener.slotChange(slot, inventory[slot]);

				return is;
			}
		} catch(Throwable err)
		{
			return null;
		}
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		try
		{
			// The listener hears the stack before its size is clamped to the smaller of its own
			// maximum and func_70297_j_; for a null stack the size check throws, which the catch
			// swallows after the slot is already cleared.
			inventory[index] = stack;

			if(listener != null)
				listener.slotChange(index, stack);

			if(this.inventory[index].field_77994_a > Math.min(this.inventory[index].func_77976_d(), this.func_70297_j_()))
				this.inventory[index].field_77994_a = Math.min(this.inventory[index].func_77976_d(), this.func_70297_j_());
		} catch(Throwable err)
		{
		}
	}

	public int func_70297_j_()
	{
		return this.inventoryStackLimit;
	}

	public void func_70296_d()
	{
		writeToNBT();
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	public boolean isUseableByPlayer(EntityPlayer player, BlockPos from)
	{
		return player.func_174818_b(from) <= 64;
	}

	public void func_174889_b(EntityPlayer player)
	{
	}

	public void func_174886_c(EntityPlayer player)
	{
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	public int func_174887_a_(int id)
	{
		return 0;
	}

	public void func_174885_b(int id, int value)
	{
	}

	public int func_174890_g()
	{
		return 0;
	}

	public void func_174888_l()
	{
		// Swaps in a new all-null array of the same length and reports null for every slot.
		this.inventory = new ItemStack[this.inventory.length];

		if(listener != null)
			for(int i = 0; i < this.inventory.length; i++)
				listener.slotChange(i, this.inventory[i]);
	}

	public void writeToNBT(NBTTagCompound nbt)
	{
		if(nbt != null)
		{
			nbt.func_74768_a("InvSize", this.inventory.length);

			for(int id = 0; id < this.inventory.length; id++)
			{
				// An emptied slot drops what an earlier write left under its key.
				nbt.func_82580_o("Inv" + id);
				// Stacks below one item are skipped, so they read back as empty slots. Example:
				// three slots with only slot 1 filled write InvSize 3 and the key Inv1.
				if(this.inventory[id] != null)
					if(this.inventory[id].field_77994_a >= 1)
					{
						NBTTagCompound itemCompound = new NBTTagCompound();
						this.inventory[id].func_77955_b(itemCompound);
						nbt.func_74782_a("Inv" + id, itemCompound);
					}
			}
		}
	}

	public void writeToNBT()
	{
		writeToNBT(this.boundCompound);
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
		if(nbt != null)
		{
			// The array is rebuilt to the saved size. A compound with no "InvSize" keeps the current size.
			int size = nbt.func_74764_b("InvSize") ? nbt.func_74762_e("InvSize") : this.inventory.length;
			this.inventory = new ItemStack[size];

			for(int id = 0; id < size; id++)
			{
				// A missing key gives an empty compound, which leaves that slot null; the listener
				// is not told about any slot here.
				NBTTagCompound nbtItem = nbt.func_74775_l("Inv" + id);

				if(!nbtItem.func_82582_d())
					this.inventory[id] = ItemStack.func_77949_a(nbtItem);
			}
		}
	}

	public void readFromNBT()
	{
		readFromNBT(this.boundCompound);
	}

	public void drop(World world, BlockPos pos)
	{
		// Items spawn at the block's x and z centre and its base y, only on the server; the clear
		// afterward runs on either side and notifies the listener.
		if(!world.field_72995_K)
			for(ItemStack s : this.inventory)
				if(s != null)
					world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, s));
		func_174888_l();
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack s = func_70301_a(slot);
		// Clearing goes through func_70299_a, which already notifies the listener, so the listener
		// receives null for this slot twice.
		func_70299_a(slot, null);

		if(listener != null)
			listener.slotChange(slot, null);

		return s;
	}
}
