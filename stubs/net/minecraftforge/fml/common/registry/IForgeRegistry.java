// Stand-in for Forge 1.9.4 (host): a registry of game objects by registry name.
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V>
{
	/** The object registered under the name, or null. */
	V getValue(ResourceLocation key);
}
