// Stand-in for the PlayerStats mod's API: the entry point other mods call.
package valnevia.playerstats.api.stats.api;

import valnevia.playerstats.api.stats.PSUV;

import net.minecraft.util.ResourceLocation;

public class PlayerStatsAPI
{
	public static final PlayerStatsAPI INST = new PlayerStatsAPI();

	/** Makes an icon from the sheet's rectangle at (u, v) of the given size; callers cast it to PSUV. */
	public Object getPSUV(ResourceLocation texture, int u, int v, int width, int height)
	{
		return new PSUV();
	}
}
