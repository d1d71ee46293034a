/*
 * Single-stack radio item. Using it in the main hand opens the GUI_WALKEY_TALKEY screen. Each
 * func_77663_a call made with world.field_72995_K true sets the static
 * WalkeytalkeyData.forwardNextPiece flag.
 */
package valnevia.machpcraft.common.items;

import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.client.walkeytalkey.WalkeytalkeyData;
import valnevia.machpcraft.common.util.ChatUtil;
import valnevia.machpcraft.reference.R;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public class ItemWalkeyTalkey extends Item
{
	public ItemWalkeyTalkey()
	{
		func_77655_b("walkeytalkey");
		func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
	{
		// Off-hand use only sends a chat message and opens nothing, yet SUCCESS is still returned
		// as on the main-hand path.
		if(hand == EnumHand.OFF_HAND)
		{
			ChatUtil.sendNoSpam(player, "Walkey talkey cannot be used in the off hand!");
		}
		else
		{
			if(!world.field_72995_K)
			{
				FMLNetworkHandler.openGui(player, MachinePowerCraft.mod, R.Gui.GUI_WALKEY_TALKEY, world, player.func_180425_c().func_177958_n(), player.func_180425_c().func_177956_o(), player.func_180425_c().func_177952_p());
			}
		}
		
		return new ActionResult(EnumActionResult.SUCCESS, stack);
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		// The flag is static and shared by every stack of this item, so a call from any stack in
		// any slot sets it, whatever isSelected is.
		if(worldIn.field_72995_K)
		{
			WalkeytalkeyData.forwardNextPiece = true;
		}
	}
}
