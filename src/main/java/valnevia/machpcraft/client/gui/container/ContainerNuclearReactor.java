package valnevia.machpcraft.client.gui.container;

import valnevia.machpcraft.common.tiles.TileNuclearReactor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Reactor screen: hotbar 0-8, main inventory 9-35, a 5 by 12 reactor grid at 36-95, then one extra
 * slot at 96.
 */
public class ContainerNuclearReactor extends Container
{
	public TileNuclearReactor inv;
	
	public ContainerNuclearReactor(EntityPlayer player, TileNuclearReactor tile)
	{
		inv = tile;
		
		// Player slots sit 30 pixels right and 25 lower than in the other screens to make room for
		// the wider reactor grid.
		for (int i = 0; i < 9; i++)
		{
			this.func_75146_a(new Slot(player.field_71071_by, i, 38 + i * 18, 167));
		}
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				this.func_75146_a(new Slot(player.field_71071_by, 9 + j + i * 9, 38 + 18 * j, 109 + i * 18));
			}
		}
		
		for(int i = 0; i < 5; i ++)
		{
			for(int j = 0; j < 12; j ++)
				func_75146_a(new Slot(tile, j + i*12, 32 + 18*j, 8 + i*18));
		}
		// The extra slot is bound to the tile's last inventory index, whatever the inventory size.
		func_75146_a(new Slot(tile, tile.inv.func_70302_i_() - 1, 8, 80));
	}
	
	public boolean func_75145_c(EntityPlayer player)
	{
		return inv.func_70300_a(player);
	}
	
	/**
	 * Shift-click moves a player stack the tile takes into the reactor grid, and a reactor stack
	 * back to the player; then clears stacks whose count has dropped below one. Returns a copy of
	 * what was there, or null when nothing moved.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
	{
		Slot slot = func_75139_a(slotIndex);
		ItemStack before = null;
		if(slot.func_75211_c() != null)
		{
			ItemStack stack = slot.func_75211_c();
			ItemStack copy = stack.func_77946_l();
			if(slotIndex < 36 ? inv.func_94041_b(0, stack) && func_75135_a(stack, 36, 96, false) : func_75135_a(stack, 0, 36, false))
				before = copy;
		}
		for(int i = 0; i < this.field_75151_b.size(); i++)
		{
			if(func_75139_a(i).func_75211_c() != null && func_75139_a(i).func_75211_c().field_77994_a < 1)
			{
				func_75139_a(i).field_75224_c.func_70299_a(func_75139_a(i).getSlotIndex(), null);
			}
		}
		return before;
	}
}
