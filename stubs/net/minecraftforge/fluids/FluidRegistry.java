// Stand-in for Forge 1.9.4 (host): registry of fluids by name and by their block.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class FluidRegistry
{
	public static final Map<String, Fluid> fluids = new LinkedHashMap<String, Fluid>();

	/** Adds the fluid under its name; false if that name is taken. */
	public static boolean registerFluid(Fluid fluid)
	{
		if(fluids.containsKey(fluid.getName()))
			return false;
		fluids.put(fluid.getName(), fluid);
		return true;
	}

	public static Fluid getFluid(String name)
	{
		return fluids.get(name);
	}

	/** The registered fluid whose block is the given one, or null. */
	public static Fluid lookupFluidForBlock(Block block)
	{
		for(Fluid f : fluids.values())
			if(f.getBlock() == block)
				return f;
		return null;
	}
}
