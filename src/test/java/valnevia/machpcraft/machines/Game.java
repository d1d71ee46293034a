package valnevia.machpcraft.machines;

import java.util.ArrayList;
import java.util.List;

import valnevia.machpcraft.Host;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/** Steps the machine tests share: place a block in the loaded world, tick the server, pick up drops. */
class Game
{
	static WorldServer world()
	{
		return Host.world();
	}
	
	@SuppressWarnings("unchecked")
	static <T> T place(Block block, BlockPos pos)
	{
		world().func_175656_a(pos, block.func_176223_P());
		return (T) world().func_175625_s(pos);
	}
	
	static void tick(int times)
	{
		for(int i = 0; i < times; ++i)
			Host.server().tick();
	}
	
	/** Takes the item entities lying within a block of pos out of the world and returns their stacks. */
	static List<ItemStack> drops(BlockPos pos)
	{
		List<ItemStack> found = new ArrayList<ItemStack>();
		for(Entity e : world().loadedEntityList)
			if(e instanceof EntityItem && Math.abs(e.field_70165_t - pos.func_177958_n() - 0.5) <= 1
					&& Math.abs(e.field_70163_u - pos.func_177956_o()) <= 1 && Math.abs(e.field_70161_v - pos.func_177952_p() - 0.5) <= 1)
			{
				found.add(((EntityItem) e).func_92059_d());
				world().removeEntity(e);
			}
		return found;
	}
}
