/*
 * Single-stack item that opens the GUI_ENDERCHEST screen through FMLNetworkHandler, passing the
 * player's block position as the screen coordinates; it stores no contents in its own tag.
 */
package valnevia.machpcraft.common.items;

import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.reference.R;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public class ItemEnderBackpack extends Item
{
	public ItemEnderBackpack()
	{
		func_77655_b("ender_backpack");
		func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
	{
		// Unlike the backpack there is no off-hand check, and the screen opens only when
		// world.field_72995_K is false.
		if(!world.field_72995_K)
		{
			FMLNetworkHandler.openGui(player, MachinePowerCraft.mod, R.Gui.GUI_ENDERCHEST, world,
					player.func_180425_c().func_177958_n(), player.func_180425_c().func_177956_o(), player.func_180425_c().func_177952_p());
		}
		
		// FAIL is returned with the same stack on both sides.
		return new ActionResult(EnumActionResult.FAIL, stack);
	}
}
