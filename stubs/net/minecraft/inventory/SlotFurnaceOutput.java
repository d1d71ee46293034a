// Stand-in for Minecraft 1.9.4 (host): an output slot nothing can be put into.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotFurnaceOutput extends Slot
{
	public SlotFurnaceOutput(EntityPlayer player, IInventory inventory, int index, int x, int y)
	{
		// The player argument is ignored, unlike Minecraft.
		super(inventory, index, x, y);
	}

	// isItemValid
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}
}
