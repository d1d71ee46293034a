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

/**
 * The mechanical book; right-click opens its contents page.
 */
public class ItemMechanicalBook extends Item
{
	public ItemMechanicalBook()
	{
		func_77655_b("mechanical_book");
		// The book never stacks.
		func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
	{
		// Opened on the server only, at the player's block position; the screen itself comes
		// from GuiFactory on the client side.
		if(!world.field_72995_K)
		{
			FMLNetworkHandler.openGui(player, MachinePowerCraft.mod, R.Gui.GUI_MECH_BOOK, world,
					player.func_180425_c().func_177958_n(), player.func_180425_c().func_177956_o(), player.func_180425_c().func_177952_p());
		}
		
		// SUCCESS on both sides, with the stack returned unchanged: the book is never used up.
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
	}
}
