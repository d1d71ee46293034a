// Stand-in for Minecraft 1.9.4 (host): outcome of an item or block use.
package net.minecraft.util;

public enum EnumActionResult
{
	SUCCESS,
	PASS,
	FAIL;
}
