// Stand-in for the PlayerStats mod's API: an icon cut from a texture sheet.
package valnevia.playerstats.api.stats;

import net.minecraft.util.ResourceLocation;

public class PSUV
{
	public final ResourceLocation texture;
	public final int u, v, width, height;

	public PSUV(ResourceLocation texture, int u, int v, int width, int height)
	{
		this.texture = texture;
		this.u = u;
		this.v = v;
		this.width = width;
		this.height = height;
	}
}
