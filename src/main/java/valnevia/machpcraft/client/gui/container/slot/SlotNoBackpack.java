/*
 * Slot that rejects both backpack items through func_75214_a and answers false to func_82869_a
 * while func_75211_c holds one.
 */
package valnevia.machpcraft.client.gui.container.slot;

import valnevia.machpcraft.init.ModItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotNoBackpack extends Slot
{
	public SlotNoBackpack(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}
	
	@Override
	public boolean func_82869_a(EntityPlayer playerIn)
	{
		// False only for a non-null stack of either backpack; a null stack or any other item gives
		// true.
		if(func_75211_c() != null && (func_75211_c().func_77973_b() == ModItems.ender_backpack || func_75211_c().func_77973_b() == ModItems.backpack))
			return false;
		else return true;
	}
	
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// A null stack is rejected as well as both backpacks.
		return stack != null && stack.func_77973_b() != ModItems.backpack && stack.func_77973_b() != ModItems.ender_backpack;
	}
}
