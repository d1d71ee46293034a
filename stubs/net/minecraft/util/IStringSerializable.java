// Stand-in for Minecraft 1.9.4 (host): something with a stable lowercase name.
package net.minecraft.util;

public interface IStringSerializable
{
	// getName
	String func_176610_l();
}
