// Stand-in for Minecraft 1.9.4 (host): how a block is rendered.
package net.minecraft.util;

public enum EnumBlockRenderType
{
	/**
	 * Minecraft also has INVISIBLE, LIQUID and ENTITYBLOCK_ANIMATED.
	 */
	MODEL;
}
