package valnevia.machpcraft.api.veinmine;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class VeinMineTask
{
	/**
	 * Public counter, starting at 0 for each new task.
	 */
	public int blockDiggen = 0;
	
	public void startTask(int limit, World world, BlockPos pos)
	{
		
	}
}
