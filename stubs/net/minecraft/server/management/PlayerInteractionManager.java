// Stand-in for Minecraft 1.9.4 (host): how a server player breaks blocks.
package net.minecraft.server.management;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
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
		if(!thisPlayerMP.field_71075_bZ.field_75098_d)
			state.func_177230_c().func_176226_b(world, pos, state, 0);

		ItemStack held = thisPlayerMP.field_71071_by.func_70448_g();
		if(held != null && held.func_77973_b() != null)
			held.func_77973_b().func_179218_a(held, world, state, pos, thisPlayerMP);
		return true;
	}
}
