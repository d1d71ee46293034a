package valnevia.machpcraft.client.gui.container;

import valnevia.machpcraft.common.tiles.TileFuelGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

/**
 * Fuel generator screen: hotbar 0-8, main inventory 9-35, and the single fuel slot at index 36.
 */
public class ContainerFuelGenerator extends Container
{
	public IInventory inv;
	
	public ContainerFuelGenerator(EntityPlayer player, TileFuelGenerator tile)
	{
		inv = tile;
		
		for (int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(player.field_71071_by, i, 8 + i * 18, 142));
		}
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(player.field_71071_by, 9 + j + i * 9, 8 + 18 * j, 84 + i * 18));
			}
		}
		func_75146_a(new Slot(tile, 0, 137, 33));
	}
	
	public boolean func_75145_c(EntityPlayer player)
	{
		return inv.func_70300_a(player);
	}
	
	/**
	 * Shift-click moves a player stack that burns into the fuel slot, and the fuel back to the
	 * player; then clears any slot whose stack count has dropped below one. Returns a copy of what
	 * was there, or null when nothing moved.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
	{
		Slot slot = func_75139_a(slotIndex);
		ItemStack before = null;
		if(slot.func_75211_c() != null)
		{
			ItemStack stack = slot.func_75211_c();
			ItemStack copy = stack.func_77946_l();
			if(slotIndex < 36 ? TileEntityFurnace.func_145954_b(stack) && func_75135_a(stack, 36, 37, false) : func_75135_a(stack, 0, 36, false))
				before = copy;
		}
		for(int i = 0; i < this.field_75151_b.size(); i++)
		{
			// Stacks with a count of zero or less are replaced by null so empty stacks are not
			// left in slots.
			if(func_75139_a(i).func_75211_c() != null && func_75139_a(i).func_75211_c().field_77994_a < 1)
			{
				func_75139_a(i).field_75224_c.func_70299_a(func_75139_a(i).getSlotIndex(), null);
			}
		}
		return before;
	}
}
