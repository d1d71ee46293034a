// Stand-in for Minecraft 1.9.4 (host): a tile the world updates every tick.
package net.minecraft.util;

public interface ITickable
{
	// update
	void func_73660_a();
}
