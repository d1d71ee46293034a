package valnevia.machpcraft.networks;

import java.util.ArrayList;
import java.util.List;

import valnevia.machpcraft.Host;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/** Steps these tests share (all at z 4000): place a block, tick the server, pick up drops. */
class Steps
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
	
	/** Takes the item entities within half a block of the given point out of the world. */
	static List<ItemStack> dropsAt(double x, double y, double z)
	{
		List<ItemStack> found = new ArrayList<ItemStack>();
		for(Entity e : world().loadedEntityList)
			if(e instanceof EntityItem && Math.abs(e.field_70165_t - x) <= .5 && Math.abs(e.field_70163_u - y) <= .5 && Math.abs(e.field_70161_v - z) <= .5)
			{
				found.add(((EntityItem) e).func_92059_d());
				world().removeEntity(e);
			}
		return found;
	}
}
