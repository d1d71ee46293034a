// Stand-in for Minecraft 1.9.4 (host): what a player may do.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	// isCreativeMode
	public boolean field_75098_d;
}
