// Stand-in for Minecraft 1.9.4 (host): GL state manager; no OpenGL here, so every call does nothing.
package net.minecraft.client.renderer;

public class GlStateManager
{
	public static void func_179097_i() // disableDepth
	{
	}
	
	public static void func_179101_C() // disableRescaleNormal
	{
	}
	
	public static void func_179140_f() // disableLighting
	{
	}
}
