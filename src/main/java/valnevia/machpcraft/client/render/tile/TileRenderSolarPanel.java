/*
 * Draws a flat overlay of the panel's connection sprite: an inset centre square, an edge strip
 * toward each horizontal neighbour that also holds a TileSolarPanel, and a corner square only when
 * both edges meeting at that corner are connected and the diagonal block is a panel as well. The
 * east and west checks set provisional corner flags, the north and south checks confirm them, and
 * the diagonal checks read the confirmed flags, so the checks must keep this order. Each quad is
 * drawn as its own begin and draw batch on the shared tessellator.
 */
package valnevia.machpcraft.client.render.tile;

import valnevia.machpcraft.client.RenderBlocks;
import valnevia.machpcraft.common.tiles.TileSolarPanel;
import valnevia.machpcraft.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;

import org.lwjgl.opengl.GL11;

public class TileRenderSolarPanel extends TileEntitySpecialRenderer<TileSolarPanel>
{
	@Override
	public void func_180535_a(TileSolarPanel te, double x, double y, double z, float partialTicks, int destroyStage)
	{
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_LIGHTING);
		// After the 180 degree turn about X, local Z is mirrored, so local z 15/16 to 1 lands on
		// the world's low-Z (north) edge of the block; the strip bounds below rely on this.
		GL11.glTranslated(x, y + 2.001D, z + 1.0D);
		GL11.glRotatef(180F, 1F, 0F, 0F);
		GL11.glColor3f(1f, 1f, 1f);
		
		final RenderBlocks renderBlocks = RenderBlocks.getInstance();
		Tessellator tessellator = Tessellator.func_178181_a();

		final TextureAtlasSprite sprite = Minecraft.func_71410_x().func_147117_R().func_110572_b(te.getConnectionResource());
		this.func_147499_a(TextureMap.field_110575_b);
		Block block = ModBlocks.solar_panel;
		
		tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
		// Bounds 0.0625 to 0.9375 leave a one-pixel margin on every edge, which the edge strips
		// and corner squares fill in when neighbours connect.
		renderBlocks.setRenderBounds(0.0625, 0, 0.0625, 0.9375, 1, 0.9375);
		// Every quad uses the same tiny offset, so the centre, strips and corners all lie in one
		// plane and join without gaps.
		renderBlocks.renderFaceYPos(block, 0, -5.0E-5, 0, sprite, 1f, 1f, 1f, 0xff);
		tessellator.func_78381_a();
		
		// Connection strips towards neighbouring panels; corners need both adjacent sides
		boolean eastNorth_ = false;
		boolean eastNorth = false;
		boolean westSouth_ = false;
		boolean westSouth = false;
		boolean westNorth_ = false;
		boolean westNorth = false;
		boolean southEast_ = false;
		boolean southEast = false;
		
		if(te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(EnumFacing.WEST)) instanceof TileSolarPanel)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			renderBlocks.setRenderBounds(0, 0, 0.0625, 0.0625, 1, 0.9375);
			renderBlocks.renderFaceYPos(block, 0, -5.0E-5, 0, sprite, 1f, 1f, 1f, 0xff);
			tessellator.func_78381_a();
			westSouth_ = true;
			westNorth_ = true;
		}
		
		if(te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(EnumFacing.EAST)) instanceof TileSolarPanel)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			renderBlocks.setRenderBounds(0.9375, 0, 0.0625, 1, 1, 0.9375);
			renderBlocks.renderFaceYPos(block, 0, -5.0E-5, 0, sprite, 1f, 1f, 1f, 0xff);
			tessellator.func_78381_a();
			eastNorth_ = true;
			southEast_ = true;
		}
		
		if(te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(EnumFacing.NORTH)) instanceof TileSolarPanel)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			renderBlocks.setRenderBounds(0.0625, 0, 0.9375, 0.9375, 1, 1);
			renderBlocks.renderFaceYPos(block, 0, -5.0E-5, 0, sprite, 1f, 1f, 1f, 0xff);
			tessellator.func_78381_a();
			
			if(eastNorth_)
				eastNorth = true;
			
			if(westNorth_)
				westNorth = true;
		}
		
		if(te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(EnumFacing.SOUTH)) instanceof TileSolarPanel)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			renderBlocks.setRenderBounds(0.0625, 0, 0, 0.9375, 1, 0.0625);
			renderBlocks.renderFaceYPos(block, 0, -5.0E-5, 0, sprite, 1f, 1f, 1f, 0xff);
			tessellator.func_78381_a();
			
			if(westSouth_)
				westSouth = true;
			
			if(southEast_)
				southEast = true;
		}
		
		// The diagonal block is found by stepping twice from the panel's position, once along each
		// edge of the corner.
		if(eastNorth && te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(EnumFacing.NORTH).func_177972_a(EnumFacing.EAST)) instanceof TileSolarPanel)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			renderBlocks.setRenderBounds(0.9375, 0, 0.9375, 1, 1, 1);
			renderBlocks.renderFaceYPos(block, 0, -5.0E-5, 0, sprite, 1f, 1f, 1f, 0xff);
			tessellator.func_78381_a();
		}
		
		if(westSouth && te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(EnumFacing.WEST).func_177972_a(EnumFacing.SOUTH)) instanceof TileSolarPanel)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			renderBlocks.setRenderBounds(0, 0, 0, 0.0625, 1, 0.0625);
			renderBlocks.renderFaceYPos(block, 0, -5.0E-5, 0, sprite, 1f, 1f, 1f, 0xff);
			tessellator.func_78381_a();
		}
		
		if(westNorth && te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(EnumFacing.WEST).func_177972_a(EnumFacing.NORTH)) instanceof TileSolarPanel)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			renderBlocks.setRenderBounds(0, 0, 0.9375, 0.0625, 1, 1);
			renderBlocks.renderFaceYPos(block, 0, -5.0E-5, 0, sprite, 1f, 1f, 1f, 0xff);
			tessellator.func_78381_a();
		}
		
		if(southEast && te.func_145831_w().func_175625_s(te.func_174877_v().func_177972_a(EnumFacing.SOUTH).func_177972_a(EnumFacing.EAST)) instanceof TileSolarPanel)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			renderBlocks.setRenderBounds(0.9375, 0, 0, 1, 1, 0.0625);
			renderBlocks.renderFaceYPos(block, 0, -5.0E-5, 0, sprite, 1f, 1f, 1f, 0xff);
			tessellator.func_78381_a();
		}
		
		// Culling and lighting were disabled at the start, so they are turned back on before the
		// matrix is popped.
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
}
