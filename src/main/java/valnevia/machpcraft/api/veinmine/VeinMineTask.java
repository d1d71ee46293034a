package valnevia.machpcraft.api.veinmine;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class VeinMineTask
{
	/**
	 * Public counter, starting at 0 for each new task.
	 */
	public int blockDiggen = 0;
	
	/**
	 * Digs the block at pos and every block of the same state reached through touching faces,
	 * nearest first, until limit blocks are dug; each drops as items where it stood and turns to
	 * air. Air and unbreakable blocks (hardness below 0) are not dug.
	 */
	public void startTask(int limit, World world, BlockPos pos)
	{
		IBlockState vein = world.func_180495_p(pos);
		if(vein.func_177230_c() == Blocks.field_150350_a || vein.func_177230_c().func_176195_g(vein, world, pos) < 0)
			return;
		
		Queue<BlockPos> next = new ArrayDeque<BlockPos>();
		Set<BlockPos> seen = new HashSet<BlockPos>();
		next.add(pos);
		seen.add(pos);
		while(!next.isEmpty() && blockDiggen < limit)
		{
			BlockPos at = next.poll();
			vein.func_177230_c().func_176226_b(world, at, vein, 0);
			world.func_175698_g(at);
			blockDiggen++;
			
			for(EnumFacing face : EnumFacing.field_82609_l)
			{
				BlockPos neighbour = at.func_177972_a(face);
				if(seen.add(neighbour) && world.func_180495_p(neighbour).equals(vein))
					next.add(neighbour);
			}
		}
	}
}
