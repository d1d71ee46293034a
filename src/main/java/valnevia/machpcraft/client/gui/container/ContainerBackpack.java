/*
 * Opens the stack in the player's current hotbar slot as a 27-slot grid. Container slots 0-8 are
 * the hotbar, 9-35 the main inventory and 36-62 the backpack, all of them SlotNoBackpack. The
 * contents are loaded from the stack once, in the constructor. They are written back only when the
 * container closes, so edits stay in inv until then.
 */
package valnevia.machpcraft.client.gui.container;

import valnevia.common.utils.InventoryNonTile2;
import valnevia.machpcraft.client.gui.container.slot.SlotNoBackpack;
import valnevia.machpcraft.common.items.ItemBackpack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class ContainerBackpack extends Container
{
	private ItemStack stack;
	private InventoryNonTile2 inv;
	
	public ContainerBackpack(EntityPlayer player)
	{
		// Captured once, because the close handler saves into this same stack; it must stay the
		// stack the grid was loaded from.
		stack = player.field_71071_by.func_70448_g();
		inv = ItemBackpack.instance.loadInventory(stack);
		InventoryPlayer inventoryPlayer = player.field_71071_by;
        for (int i = 0; i < 9; i++)
        {
            this.func_75146_a(new SlotNoBackpack(inventoryPlayer, i, 8 + i * 18, 142));
        }
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 9; j++)
            {
                // Inventory index 9 + j + i*9 covers 9-35, and y = 84 + i*18 places the rows at
                // 84, 102 and 120, above the hotbar at 142.
                this.func_75146_a(new SlotNoBackpack(inventoryPlayer, 9 + j + i * 9, 8 + 18 * j, 84 + i * 18));
            }
        }
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 9; j++)
            {
                // Backpack index j + i*9 runs from 0 to 26 while the container index is 36 plus
                // that; for example, container slot 40 is backpack slot 4.
                this.func_75146_a(new SlotNoBackpack(inv, j + i * 9, 8 + 18 * j, 16 + i * 18));
            }
        }
	}
	
	public void func_75134_a(EntityPlayer player)
	{
		ItemBackpack.instance.saveInventory(stack, inv);
	}
	
	public boolean func_75145_c(EntityPlayer player)
    {
        return true;
    }
	
	/**
	 * Shift-click moves a stack between the player range 0-35 and the backpack range 36 to the
	 * end, returning it when merging succeeds; a slot the whole stack left is emptied.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
    {
        if(slotIndex > 35 && func_75139_a(slotIndex).func_75211_c() != null && this.func_75135_a(func_75139_a(slotIndex).func_75211_c(), 0, 36, false))
        {
        	ItemStack moved = func_75139_a(slotIndex).func_75211_c();
        	// Merging shrinks the source stack in place. At zero, the stack is removed through the
        	// slot's own inventory and index, so no empty stack is left behind.
        	if(moved.field_77994_a < 1) func_75139_a(slotIndex).field_75224_c.func_70299_a(func_75139_a(slotIndex).getSlotIndex(), null);
        	return moved;
        }
        if(slotIndex < 36 && func_75139_a(slotIndex).func_75211_c() != null && this.func_75135_a(func_75139_a(slotIndex).func_75211_c(), 36, this.field_75151_b.size(), false))
        {
        	ItemStack moved = func_75139_a(slotIndex).func_75211_c();
        	if(moved.field_77994_a < 1) func_75139_a(slotIndex).field_75224_c.func_70299_a(func_75139_a(slotIndex).getSlotIndex(), null);
        	return moved;
        }
        return null;
    }
}
