// Stand-in for Minecraft 1.9.4 (host): a container slot backed by one slot of an inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot
{
	// inventory
	public final IInventory field_75224_c;
	private final int slotIndex;
	/** Index of this slot in its container. */
	public int slotNumber;
	public int xDisplayPosition;
	public int yDisplayPosition;

	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.field_75224_c = inventory;
		this.slotIndex = index;
		this.xDisplayPosition = x;
		this.yDisplayPosition = y;
	}

	/** Index of the backing slot in the inventory. */
	public int getSlotIndex()
	{
		return slotIndex;
	}

	// getStack
	public ItemStack func_75211_c()
	{
		return field_75224_c.func_70301_a(slotIndex);
	}

	public void putStack(ItemStack stack)
	{
		field_75224_c.func_70299_a(slotIndex, stack);
		onSlotChanged();
	}

	public ItemStack decrStackSize(int amount)
	{
		return field_75224_c.func_70298_a(slotIndex, amount);
	}

	public void onSlotChanged()
	{
		field_75224_c.func_70296_d();
	}

	public int getSlotStackLimit()
	{
		return field_75224_c.func_70297_j_();
	}

	// isItemValid
	public boolean func_75214_a(ItemStack stack)
	{
		return true;
	}

	// canTakeStack
	public boolean func_82869_a(EntityPlayer player)
	{
		return true;
	}
}
