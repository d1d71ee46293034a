/*
 * Linking tool for teleporters. Sneaking while using it on any block records that block's
 * dimension and coordinates in the stack's tag as targetDim, targetX, targetY and targetZ. Using
 * it without sneaking on a tile entity that implements ITeleporter passes the stored target to
 * setTarget, but only when all four keys are present. Chat feedback goes through ChatUtil and the
 * hammer sound through SoundUtil.
 */
package valnevia.machpcraft.common.items;

import valnevia.machpcraft.common.tiles.teleporter.ITeleporter;
import valnevia.machpcraft.common.util.ChatUtil;
import valnevia.machpcraft.common.util.ColorUtil;
import valnevia.machpcraft.common.util.SoundUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ItemCoordinator extends Item
{
	public ItemCoordinator()
	{
		func_77655_b("coordinator");
		func_77625_d(1);
	}
	
	@Override
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = world.func_175625_s(pos);
		// The && chain stops at the first false test, so the tag reads only run when the tile is a
		// teleporter and func_77942_o is true.
		boolean isTp = tile instanceof ITeleporter && stack.func_77942_o() && stack.func_77978_p().func_74764_b("targetDim") &&
				stack.func_77978_p().func_74764_b("targetX") &&
				stack.func_77978_p().func_74764_b("targetY") &&
				stack.func_77978_p().func_74764_b("targetZ");
		
		// Sneaking takes precedence and overwrites any stored target even when the clicked block
		// is a teleporter; that path ends in the SUCCESS of the last line.
		if(player.func_70093_af())
		{
			NBTTagCompound tag = stack.func_77978_p();
			
			if(tag == null)
			{
				tag = new NBTTagCompound();
				stack.func_77982_d(tag);
			}
			
			tag.func_74768_a("targetDim", world.field_73011_w.getDimension());
			tag.func_74768_a("targetX", pos.func_177958_n());
			tag.func_74768_a("targetY", pos.func_177956_o());
			tag.func_74768_a("targetZ", pos.func_177952_p());
			ChatUtil.sendNoSpam(player, ColorUtil.format(I18n.func_74838_a("chat.machpcraft:coordinator.linked")));
			SoundUtil.playSoundEffect(world, "machpcraft:hammer", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, 1, SoundCategory.PLAYERS);
		}
		else if(isTp)
		{
			// isTp already read this tag, so it cannot be null here; the creation branch never
			// changes the values read below.
			NBTTagCompound tag = stack.func_77978_p();
			
			if(tag == null)
			{
				tag = new NBTTagCompound();
				stack.func_77982_d(tag);
			}
			
			ITeleporter teleporter = (ITeleporter) tile;
			// setTarget runs whatever world.field_72995_K is; only the chat and sound feedback are
			// limited to the false case.
			boolean ok = teleporter.setTarget(tag.func_74762_e("targetDim"), new BlockPos(tag.func_74762_e("targetX"), tag.func_74762_e("targetY"), tag.func_74762_e("targetZ")));
			
			if(!world.field_72995_K)
			{
				if(ok)
				{
					ChatUtil.sendNoSpam(player, ColorUtil.format(I18n.func_74838_a("chat.machpcraft:teleporter.linked")));
					SoundUtil.playSoundEffect(world, "machpcraft:hammer", player.field_70165_t, player.field_70163_u, player.field_70161_v, 1, 1, SoundCategory.PLAYERS);
				}
				else ChatUtil.sendNoSpam(player, ColorUtil.format(I18n.func_74838_a("chat.machpcraft:teleporter.linkfail")));
			}
			
			return ok ? EnumActionResult.SUCCESS : EnumActionResult.FAIL;
		}
		
		// Reached after sneaking, which returns SUCCESS, or when the block is not a linkable
		// teleporter, which returns PASS so other handlers may act.
		return player.func_70093_af() ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
	}
}
