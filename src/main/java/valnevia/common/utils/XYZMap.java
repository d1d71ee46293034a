/*
 * Stores values by x, y and z in hash maps nested x, then y, then z.
 */
package valnevia.common.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.math.BlockPos;

public class XYZMap<T>
{
	public final Map<Integer, Map<Integer, Map<Integer, T>>> VALUES = new HashMap<Integer, Map<Integer, Map<Integer, T>>>();
	
	public T getOnPos(int x, int y, int z)
	{
		// Reading also creates the missing x and y maps, so lookups of unset positions leave empty
		// maps behind and return null.
		Map<Integer, Map<Integer, T>> ym = VALUES.get(x);
		if(ym == null) VALUES.put(x, ym = new HashMap());
		
		Map<Integer, T> zm = ym.get(y);
		if(zm == null) ym.put(y, zm = new HashMap());
		
		return zm.get(z);
	}
	
	public T getOnPos(BlockPos pos)
	{
		return getOnPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	
	public T setOnPos(int x, int y, int z, T v)
	{
		Map<Integer, Map<Integer, T>> ym = VALUES.get(x);
		if(ym == null) VALUES.put(x, ym = new HashMap());
		
		Map<Integer, T> zm = ym.get(y);
		if(zm == null) ym.put(y, zm = new HashMap());
		
		// Returns the value previously at this position, or null.
		return zm.put(z, v);
	}
	
	public void setOnPos(BlockPos pos, T v)
	{
		setOnPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), v);
	}
}
