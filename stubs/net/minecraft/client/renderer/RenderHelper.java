// Stand-in for Minecraft 1.9.4 (host): item lighting helpers; no OpenGL here, so they do nothing.
package net.minecraft.client.renderer;

public class RenderHelper
{
	public static void func_74518_a() // disableStandardItemLighting
	{
	}
	
	public static void func_74520_c() // enableGUIStandardItemLighting
	{
	}
}
