/*
 * Ranks the faces in EnumFacing.field_82609_l by the value func_185332_f gives for
 * from.func_177972_a(face) against the coordinates of to, smaller first. getFastestWay keeps only
 * the smallest; sortByDistance fills six slots by repeated minimum search.
 */
package valnevia.machpcraft.api.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class DistanceUtil
{
	public static EnumFacing getFastestWay(BlockPos from, BlockPos to)
	{
		EnumFacing fastest = EnumFacing.DOWN;
		double prevDist = 1d / 0d;
		for(EnumFacing f : EnumFacing.field_82609_l)
		{
			double currDist = from.func_177972_a(f).func_185332_f(to.func_177958_n(), to.func_177956_o(), to.func_177952_p());
			// Only a strictly larger value is skipped, so on a tie the face listed later wins, and
			// the first face is always taken against the infinite start.
			if(currDist > prevDist) continue;
			prevDist = currDist;
			fastest = f;
		}
		return fastest;
	}

	/**
	 * Static, so every call shares these maps and each call clears them first.
	 */
	private static final Set<EnumFacing> used = new HashSet<EnumFacing>();
	private static final Map<EnumFacing, Double> facesMapped = new HashMap<EnumFacing, Double>();

	public static EnumFacing[] sortByDistance(BlockPos from, BlockPos to)
	{
		used.clear();
		facesMapped.clear();
		EnumFacing[] faces = new EnumFacing[6];
		for(EnumFacing f : EnumFacing.field_82609_l)
		{
			facesMapped.put(f, from.func_177972_a(f).func_185332_f(to.func_177958_n(), to.func_177956_o(), to.func_177952_p()));
		}
		int current = 0;
		for(int i = 0; i < 6; ++i)
		{
			double min = 1d / 0d;
			EnumFacing face = null;
			for(EnumFacing f : EnumFacing.field_82609_l)
				if(!used.contains(f))
				{
					double currDist = from.func_177972_a(f).func_185332_f(to.func_177958_n(), to.func_177956_o(), to.func_177952_p());
					// Strict comparison keeps the earlier face on a tie, the reverse of
					// getFastestWay; if no remaining value is below infinity, face stays null and
					// so does that slot.
					if(currDist < min)
					{
						min = currDist;
						face = f;
					}
				}
			// only the nearest remaining face is taken out of the pool
			if(face != null) used.add(face);
			faces[i] = face;
		}
		return faces;
	}
}
