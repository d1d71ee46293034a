/*
 * Draws an item pipe tile: binds TextureMap.field_110575_b, then passes the tile, its offsets and
 * the sprite found for te.getTexture() to PreparedRender.renderItemPipe.
 */
package valnevia.machpcraft.client.render.tile;

import valnevia.machpcraft.client.render.tile.prep.PreparedRender;
import valnevia.machpcraft.common.tiles.ipipe.TileItemPipe;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class TileItemPipeRender extends TileEntitySpecialRenderer<TileItemPipe>
{
	@Override
	public void func_180535_a(TileItemPipe te, double x, double y, double z, float partialTicks, int destroyStage)
	{
		// The bind precedes the draw so the pipe is drawn with this texture bound.
		func_147499_a(TextureMap.field_110575_b);
		PreparedRender.renderItemPipe(te, x, y, z, Minecraft.func_71410_x().func_147117_R().func_110572_b(te.getTexture()));
	}
}
