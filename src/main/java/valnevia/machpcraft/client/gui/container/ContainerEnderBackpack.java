/*
 * Shows the player's ender chest as a 27-slot grid above the player inventory, with the same slot
 * order as the held backpack: player slots 0-35, then ender chest slots 36-62. The slots write
 * straight into the ender chest inventory, so nothing is saved on close.
 */
package valnevia.machpcraft.client.gui.container;

import valnevia.machpcraft.client.gui.container.slot.SlotNoBackpack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.item.ItemStack;

public class ContainerEnderBackpack extends Container
{
	public ContainerEnderBackpack(EntityPlayer player)
	{
		InventoryEnderChest enderChest = player.func_71005_bN();
		InventoryPlayer inventoryPlayer = player.field_71071_by;
        for (int i = 0; i < 9; i++)
        {
            this.func_75146_a(new SlotNoBackpack(inventoryPlayer, i, 8 + i * 18, 142));
        }
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 9; j++)
            {
                this.func_75146_a(new SlotNoBackpack(inventoryPlayer, 9 + j + i * 9, 8 + 18 * j, 84 + i * 18));
            }
        }
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 9; j++)
            {
                // Ender chest index j + i*9 covers 0-26, and y = 16 + i*18 gives rows at 16, 34
                // and 52.
                this.func_75146_a(new SlotNoBackpack(enderChest, j + i * 9, 8 + 18 * j, 16 + i * 18));
            }
        }
	}
	
	public boolean func_75145_c(EntityPlayer player)
    {
        // Always true, since the grid belongs to the player rather than to a block in the world.
        return true;
    }
	
	/**
	 * Shift-click moves a stack between the player range 0-35 and the ender chest range 36 to the
	 * end, returning it when merging succeeds; a slot the whole stack left is emptied.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
    {
        // Ender chest stacks go to player slots 0-35. If that merge fails, the next check skips
        // indices above 35 and the method returns null.
        if(slotIndex > 35 && func_75139_a(slotIndex).func_75211_c() != null && this.func_75135_a(func_75139_a(slotIndex).func_75211_c(), 0, 36, false))
        {
        	ItemStack moved = func_75139_a(slotIndex).func_75211_c();
        	if(moved.field_77994_a < 1) func_75139_a(slotIndex).field_75224_c.func_70299_a(func_75139_a(slotIndex).getSlotIndex(), null);
        	return moved;
        }
        // Player stacks merge into slots from 36 up to the size of the slot list, 63 here, filling
        // earlier ender chest slots first.
        if(slotIndex < 36 && func_75139_a(slotIndex).func_75211_c() != null && this.func_75135_a(func_75139_a(slotIndex).func_75211_c(), 36, this.field_75151_b.size(), false))
        {
        	ItemStack moved = func_75139_a(slotIndex).func_75211_c();
        	if(moved.field_77994_a < 1) func_75139_a(slotIndex).field_75224_c.func_70299_a(func_75139_a(slotIndex).getSlotIndex(), null);
        	return moved;
        }
        return null;
    }
}
