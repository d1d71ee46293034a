// Stand-in for Minecraft 1.9.4 (host): the hand an item is used with.
package net.minecraft.util;

public enum EnumHand
{
	MAIN_HAND,
	OFF_HAND;
}
