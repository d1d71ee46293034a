// Stand-in for the PlayerStats mod: tile entity lookups around an entity.
package valnevia.playerstats.common.util;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class TileEntityUtil
{
	/**
	 * Adds to into every tile of the given type in the cube of the given radius around the entity's
	 * block, in the entity's world.
	 */
	public static <T> void getTilesAround(Entity entity, int radius, Class<T> type, List<? super T> into)
	{
		BlockPos c = entity.func_180425_c(); // getPosition
		for(int x = -radius; x <= radius; x++)
		{
			for(int y = -radius; y <= radius; y++)
			{
				for(int z = -radius; z <= radius; z++)
				{
					TileEntity te = entity.field_70170_p.func_175625_s(new BlockPos(c.func_177958_n() + x, c.func_177956_o() + y, c.func_177952_p() + z)); // worldObj, getTileEntity, getX/Y/Z
					if(type.isInstance(te))
					{
						into.add(type.cast(te));
					}
				}
			}
		}
	}
}
