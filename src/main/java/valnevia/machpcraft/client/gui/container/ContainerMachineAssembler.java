package valnevia.machpcraft.client.gui.container;

import valnevia.machpcraft.common.tiles.TileMachineAssembler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnaceOutput;
import net.minecraft.item.ItemStack;

/**
 * Machine assembler screen: slots 0-8 are the 3 by 3 grid in order, 9 the output (take only),
 * then hotbar 10-18 and main inventory 19-45, as the JEI transfer handler expects.
 */
public class ContainerMachineAssembler extends Container
{
	public TileMachineAssembler inv;
	
	public ContainerMachineAssembler(EntityPlayer player, TileMachineAssembler tile)
	{
		inv = tile;
		
		// Grid slot j + i * 3 sits at row i, column j, 18 pixels apart; for example slot 5 is row
		// 1, column 2 at (80, 35).
		for(int i = 0; i < 3; i++)
		{
			for(int j = 0; j < 3; j++)
				func_75146_a(new Slot(tile, j + i * 3, 44 + 18 * j, 17 + i * 18));
		}
		func_75146_a(new SlotFurnaceOutput(player, tile, 9, 134, 35));
		
		for (int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(player.field_71071_by, i, 8 + i * 18, 142));
		}
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				// Player inventory slots 9-35 come after the hotbar added above, so they get
				// container indices 19-45.
				this.func_75146_a(new Slot(player.field_71071_by, 9 + j + i * 9, 8 + 18 * j, 84 + i * 18));
			}
		}
	}
	
	public boolean func_75145_c(EntityPlayer player)
	{
		return inv.func_70300_a(player);
	}
	
	/**
	 * Shift-click moves a player stack into the grid, and a grid or output stack back to the
	 * player; returns a copy of what was there, or null when nothing moved.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
	{
		Slot slot = func_75139_a(slotIndex);
		ItemStack stack = slot.func_75211_c();
		
		if(stack == null)
			return null;
		
		// The copy is taken before merging, since merging shrinks stack in place.
		ItemStack before = stack.func_77946_l();
		
		// Grid and output stacks go to the player range; player stacks go to the grid 0-8 only,
		// never into the output.
		if(slotIndex < 10)
		{
			if(!this.func_75135_a(stack, 10, this.field_75151_b.size(), false))
				return null;
		}
		else
		{
			if(!this.func_75135_a(stack, 0, 9, false))
				return null;
			
			// Merging may change grid stacks in place, unseen by the tile, so it matches its
			// recipe again (slotChange rescans the whole grid)
			inv.slotChange(0, inv.func_70301_a(0));
		}
		
		// An emptied stack is cleared from its inventory so no zero-sized stack stays in the slot.
		if(stack.field_77994_a < 1)
			slot.field_75224_c.func_70299_a(slot.getSlotIndex(), null);
		
		return before;
	}
}
