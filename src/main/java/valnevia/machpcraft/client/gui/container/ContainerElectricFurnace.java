package valnevia.machpcraft.client.gui.container;

import valnevia.machpcraft.common.tiles.TileElectricFurnace;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnaceOutput;
import net.minecraft.item.ItemStack;

/**
 * Electric furnace screen: slot 0 is the input, slot 1 the output, then hotbar 2-10 and main
 * inventory 11-37.
 */
public class ContainerElectricFurnace extends Container
{
	public IInventory inv;
	
	public ContainerElectricFurnace(EntityPlayer player, TileElectricFurnace tile)
	{
		inv = tile;
		func_75146_a(new Slot(tile, 0, 64, 33));
		func_75146_a(new SlotFurnaceOutput(player, tile, 1, 137, 33));
		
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
	}
	
	public boolean func_75145_c(EntityPlayer player)
    {
        return inv.func_70300_a(player);
    }
	
	/**
	 * Shift-click moves a player stack the tile takes into the input, and the input or output back
	 * to the player; then clears any slot whose stack count has dropped below one. Returns a copy
	 * of what was there, or null when nothing moved.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
    {
        Slot slot = func_75139_a(slotIndex);
        ItemStack before = null;
        if(slot.func_75211_c() != null)
        {
        	ItemStack stack = slot.func_75211_c();
        	ItemStack copy = stack.func_77946_l();
        	if(slotIndex > 1 ? inv.func_94041_b(0, stack) && func_75135_a(stack, 0, 1, false) : func_75135_a(stack, 2, 38, false))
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
