/*
 * Backs a laser screen that lists only the player's 36 inventory slots and ties access to the
 * player's distance from the tile.
 */
package valnevia.machpcraft.client.gui.container;

import valnevia.machpcraft.common.tiles.TileLaser;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerLaser extends Container
{
	TileLaser tile;
	
	public ContainerLaser(EntityPlayer player, TileLaser tile)
	{
		this.tile = tile;
		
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
		// Compares squared distance to the tile position, so 64 means within 8 blocks; a player 9
		// blocks away gives 81 and fails the check.
		return player.func_174818_b(tile.func_174877_v()) <= 64D;
	}
	
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
	{
		Slot slot = func_75139_a(slotIndex);
		if(slot.func_75211_c() != null)
		{
		}
		// Shift-click moves nothing here. This pass only clears stacks whose count has fallen
		// below one, and the result is always null.
		for(int i = 0; i < this.field_75151_b.size(); i++)
		{
			if(func_75139_a(i).func_75211_c() != null && func_75139_a(i).func_75211_c().field_77994_a < 1)
			{
				func_75139_a(i).field_75224_c.func_70299_a(func_75139_a(i).getSlotIndex(), null);
			}
		}
		return null;
	}
}
