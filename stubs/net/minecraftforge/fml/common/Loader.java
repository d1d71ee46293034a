// Stand-in for Forge 1.9.4 (host): which mods are loaded.
package net.minecraftforge.fml.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class Loader
{
	/** Loaded mods by mod id: the @Mod instance or the mod container. The start fills it. */
	public static final Map<String, Object> mods = new LinkedHashMap<String, Object>();

	public static boolean isModLoaded(String modname)
	{
		return mods.containsKey(modname);
	}
}
