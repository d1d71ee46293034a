/*
 * Binds the block texture atlas, then hands the wire tile, its render position and the atlas
 * sprite named by te.getTexture() to PreparedRender.renderWire, which does the drawing.
 */
package valnevia.machpcraft.client.render.tile;

import valnevia.machpcraft.client.render.tile.prep.PreparedRender;
import valnevia.machpcraft.common.tiles.wire.TileWire;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class TileWireRender extends TileEntitySpecialRenderer<TileWire>
{
	@Override
	public void func_180535_a(TileWire te, double x, double y, double z, float partialTicks, int destroyStage)
	{
		// The sprite looked up below is a region of this atlas, so the atlas must be bound before
		// the wire is drawn.
		this.func_147499_a(TextureMap.field_110575_b);
		PreparedRender.renderWire(te, x, y, z, Minecraft.func_71410_x().func_147117_R().func_110572_b(te.getTexture()));
	}
}
