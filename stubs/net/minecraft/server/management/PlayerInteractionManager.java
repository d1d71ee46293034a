// Stand-in for Minecraft 1.9.4 (host): how a server player breaks blocks.
package net.minecraft.server.management;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager
{
	public final EntityPlayerMP thisPlayerMP;

	public PlayerInteractionManager(EntityPlayerMP player)
	{
		this.thisPlayerMP = player;
	}

	/**
	 * The player breaks the block at pos: Forge's BreakEvent is posted first and a canceled event
	 * leaves the block. Otherwise the block is set to air, drops its items unless the player is in
	 * creative mode, and the held item's onBlockDestroyed runs. False when nothing was broken.
	 */
	public boolean tryHarvestBlock(BlockPos pos)
	{
		World world = thisPlayerMP.field_70170_p;
		IBlockState state = world.func_180495_p(pos);
		if(world.isAirBlock(pos))
			return false;
		if(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, thisPlayerMP)))
			return false;

		world.func_175698_g(pos);
		// Drops come without a canHarvestBlock check, unlike Minecraft.
		if(!thisPlayerMP.field_71075_bZ.field_75098_d)
			state.func_177230_c().func_176226_b(world, pos, state, 0);

		// This runs in creative mode too; Minecraft skips the held item there.
		ItemStack held = thisPlayerMP.field_71071_by.func_70448_g();
		if(held != null && held.func_77973_b() != null)
			held.func_77973_b().func_179218_a(held, world, state, pos, thisPlayerMP);
		return true;
	}

	/**
	 * The player right-clicks the block at pos with the item in hand: the block's onBlockActivated
	 * runs first unless the player sneaks holding an item; a click it does not handle goes to the
	 * held item's onItemUse.
	 */
	public EnumActionResult processRightClickBlock(BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		World world = thisPlayerMP.field_70170_p;
		IBlockState state = world.func_180495_p(pos);
		ItemStack held = thisPlayerMP.func_184586_b(hand);
		if((!thisPlayerMP.func_70093_af() || held == null) && state.func_177230_c().func_180639_a(world, pos, state, thisPlayerMP, hand, held, side, hitX, hitY, hitZ))
			return EnumActionResult.SUCCESS;
		if(held == null || held.func_77973_b() == null)
			return EnumActionResult.PASS;
		return held.func_77973_b().func_180614_a(held, thisPlayerMP, world, pos, hand, side, hitX, hitY, hitZ);
	}
}
