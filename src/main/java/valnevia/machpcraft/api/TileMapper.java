/*
 * Checks the six neighbours of a position and marks each direction whose tile entity is of the
 * given class or a subclass. With a null class it marks directions that have no tile entity.
 * Directions that do not match are left out, not stored as false. The returned map is a single
 * static instance that is cleared on each call, so the next request overwrites the result.
 */
package valnevia.machpcraft.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileMapper
{
	private static Map<EnumFacing,Boolean> conns = new HashMap<>();
	
	public static Map<EnumFacing,Boolean> request(World w, BlockPos pos, Class<?> tileclass)
	{
		conns.clear();
		for(EnumFacing f : EnumFacing.field_82609_l)
		{
			TileEntity te = w.func_175625_s(pos.func_177972_a(f));
			if(te == null && tileclass == null)
			{
				conns.put(f, true);
			}else
				if(te != null)
					if(tileclass != null && tileclass.isAssignableFrom(te.getClass()))
					{
						conns.put(f, true);
					}
		}
		return conns;
	}
}
