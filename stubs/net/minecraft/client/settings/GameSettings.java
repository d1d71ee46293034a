// Stand-in for Minecraft 1.9.4 (host): the game's options.
package net.minecraft.client.settings;

public class GameSettings
{
	public boolean field_82882_x; // advancedItemTooltips
}
