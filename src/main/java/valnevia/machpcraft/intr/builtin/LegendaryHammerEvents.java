/*
 * Takes over block breaking while the player holds the legendary hammer, dropping and removing the
 * block itself.
 */
package valnevia.machpcraft.intr.builtin;

import valnevia.machpcraft.init.ModItems;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class LegendaryHammerEvents
{
	@SubscribeEvent
	public void removeBlock(BlockEvent.BreakEvent e)
	{
		ItemStack hand = e.getPlayer().field_71071_by.func_70301_a(e.getPlayer().field_71071_by.field_70461_c);
		
		if (hand != null && hand.func_77973_b() == ModItems.legendary_hammer)
		{
			// Returning before setCanceled leaves the normal break untouched when this flag is
			// set.
			if (e.getPlayer().field_71075_bZ.field_75098_d)
				return;
			
			e.setCanceled(true);
			
			Block block = e.getState().func_177230_c();
			
			// The event is already canceled here, so a negative value leaves the block in place.
			if (block.func_176195_g(e.getState(), e.getWorld(), e.getPos()) < 0)
				return;
			
			block.func_176226_b(e.getWorld(), e.getPos(), e.getState(), 0);
			e.getWorld().func_175698_g(e.getPos());
		}
	}
}
