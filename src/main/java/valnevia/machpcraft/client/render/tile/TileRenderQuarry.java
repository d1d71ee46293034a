/*
 * Draws a quarry's client-side visuals in three passes: an energy bar on the block side picked by
 * its metadata, a translucent outline around the mining area between te.min and te.max, and a
 * beacon-style beam at the block. The bar and outline use the shared static RBParams.alpha, which
 * pulses over time. It is set back to 1.0 before the beam and on the early return taken when
 * either corner is null, in which case neither outline nor beam is drawn.
 */
package valnevia.machpcraft.client.render.tile;

import valnevia.machpcraft.client.RBParams;
import valnevia.machpcraft.client.RenderBlocks;
import valnevia.machpcraft.common.tiles.TileQuarry;
import valnevia.machpcraft.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityBeaconRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

public class TileRenderQuarry extends TileEntitySpecialRenderer<TileQuarry>
{
	@Override
	public boolean func_188185_a(TileQuarry te)
	{
		return true;
	}

	@Override
	public void func_180535_a(TileQuarry te, double x, double y, double z, float partialTicks, int destroyStage)
	{
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		float previousAlpha = RBParams.alpha;
		// Metadata from the block state picks the face that carries the energy bar; values other
		// than 0 to 3 draw no bar, though the outline and beam still follow.
		int meta = state.func_177230_c().func_176201_c(state);
		float pixel = 1f / 16f;
		
		// Alpha pulses between 0.25 and 0.75 over a 10 second cycle
		long period = 10000;
		// Worked values: 2500 ms into the cycle gives 0.25, raised to 0.5; 5000 ms gives 0.5,
		// folded to 0.5 and raised to 0.75; 7500 ms gives 0.75, folded to 0.25 and raised to 0.5,
		// so the alpha rises and falls like a triangle wave.
		float alpha = (float) (System.currentTimeMillis() % period) / (float) period;
		if(alpha >= 0.5f)
			alpha = 1.0f - alpha;
		alpha += 0.25f;
		RBParams.alpha = alpha;
		
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_LIGHTING);
		// The 180 degree turn about X mirrors Y and Z, so local y grows downward from y + 2.001
		// and local z grows from z + 1 toward the block's low-Z side; the bar coordinates below
		// live in that flipped frame.
		GL11.glTranslated(x, y + 2.001D, z + 1.0D);
		GL11.glRotatef(180F, 1F, 0F, 0F);
		GL11.glColor4f(1f, 1f, 1f, 1.0f);
		
		final RenderBlocks renderBlocks = RenderBlocks.getInstance();
		Tessellator tessellator = Tessellator.func_178181_a();

		final TextureAtlasSprite sprite = Minecraft.func_71410_x().func_147117_R().func_110572_b("machpcraft:blocks/boundaries");
		this.func_147499_a(TextureMap.field_110575_b);
		Block block = ModBlocks.quarry;
		
		// Fill fraction of the bar; for example, half of CAPACITY gives 0.5, so the fill spans 7
		// of the track's 14 pixels.
		final float energyFill = (float) te.getEnergyStored(null) / (float) TileQuarry.CAPACITY;
		
		// Energy bar on the side given by the block's facing
		if(meta == 0)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			
			// Background track, 14 pixels long and one pixel high, drawn dim with the light value
			// 0xf (the fill uses 0xff).
			renderBlocks.setRenderBounds(0, 0, 0, pixel * 14, pixel, 1);
			// The fill quad sits one step further out (-0.0002 against -0.0001) so it lies in
			// front of the track instead of fighting it for depth.
			renderBlocks.renderFaceZNeg(block, pixel, 1 + pixel * 9, -0.0001f, sprite, 1f, 0f, 0f, 0xf);
			
			renderBlocks.setRenderBounds(0, 0, 0, pixel * energyFill * 14, pixel, 1);
			renderBlocks.renderFaceZNeg(block, pixel, 1 + pixel * 9, -0.0002f, sprite, 1f, 0f, 0f, 0xff);
			
			tessellator.func_78381_a();
		} else if(meta == 1)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			
			renderBlocks.setRenderBounds(0, 0, 0, pixel * 14, pixel, 1);
			renderBlocks.renderFaceZPos(block, pixel, 1 + pixel * 9, 0.0001f, sprite, 1f, 0f, 0f, 0xf);
			
			renderBlocks.setRenderBounds(0, 0, 0, pixel * energyFill * 14, pixel, 1);
			// For this facing the fill starts at 1 - fill*14/16 - 1/16, keeping its far end at
			// 15/16, the track's end: a full bar starts at 1/16 like the track, and half a bar
			// starts at 0.5.
			renderBlocks.renderFaceZPos(block, 1 - pixel * energyFill * 14 - pixel, 1 + pixel * 9, 0.0002f, sprite, 1f, 0f, 0f, 0xff);
			
			tessellator.func_78381_a();
		} else if(meta == 2)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			
			renderBlocks.setRenderBounds(0, 0, 0, 1, pixel, pixel * 14);
			renderBlocks.renderFaceXPos(block, 0.0001f, 1 + pixel * 9, pixel, sprite, 1f, 0f, 0f, 0xf);
			
			renderBlocks.setRenderBounds(0, 0, 0, 1, pixel, pixel * energyFill * 14);
			renderBlocks.renderFaceXPos(block, 0.0002f, 1 + pixel * 9, pixel, sprite, 1f, 0f, 0f, 0xff);
			
			tessellator.func_78381_a();
		} else if(meta == 3)
		{
			tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
			
			renderBlocks.setRenderBounds(0, 0, 0, 1, pixel, pixel * 14);
			renderBlocks.renderFaceXNeg(block, -0.0001f, 1 + pixel * 9, pixel, sprite, 1f, 0f, 0f, 0xf);
			
			renderBlocks.setRenderBounds(0, 0, 0, 1, pixel, pixel * energyFill * 14);
			// Same anchoring as the meta 1 case, applied along Z, so the fill's far end stays at
			// 15/16.
			renderBlocks.renderFaceXNeg(block, -0.0002f, 1 + pixel * 9, 1 - pixel * energyFill * 14 - pixel, sprite, 1f, 0f, 0f, 0xff);
			
			tessellator.func_78381_a();
		}
		
		RBParams.alpha = alpha;
		
		GL11.glPopMatrix();
		
		// The bar pass left culling and lighting disabled, so this early exit turns them back on
		// and resets the shared alpha before returning.
		if(te.min == null || te.max == null)
		{
			GL11.glEnable(GL11.GL_CULL_FACE);
			GL11.glEnable(GL11.GL_LIGHTING);
			RBParams.alpha = 1.0f;
			return;
		}
		
		// Taking min and max per axis lets the two corners be stored in any order, and the +1 on
		// the max makes it exclusive: corners at x 10 and 3 give minX 3, maxX 11 and sizeX 8, and
		// a one-block area has size 1.
		int minX = Math.min(te.min.func_177958_n(), te.max.func_177958_n());
		int minY = Math.min(te.min.func_177956_o(), te.max.func_177956_o());
		int minZ = Math.min(te.min.func_177952_p(), te.max.func_177952_p());
		int maxX = Math.max(te.min.func_177958_n(), te.max.func_177958_n()) + 1;
		int maxY = Math.max(te.min.func_177956_o(), te.max.func_177956_o()) + 1;
		int maxZ = Math.max(te.min.func_177952_p(), te.max.func_177952_p()) + 1;
		
		int sizeX = maxX - minX;
		int sizeY = maxY - minY;
		int sizeZ = maxZ - minZ;
		
		// Outline of the mining area, drawn from both sides of each face
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glTranslated(x, y, z);
		this.func_147499_a(TextureMap.field_110575_b);
		block = ModBlocks.quarry;
		tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181711_k);
		// Moves the origin from the quarry block to the area's low corner, since x, y, z are
		// relative to the tile's own position.
		GL11.glTranslatef(minX - te.func_174877_v().func_177958_n(), minY - te.func_174877_v().func_177956_o(), minZ - te.func_174877_v().func_177952_p());
		renderBlocks.setRenderBounds(0, 0, 0, sizeX, sizeY, sizeZ);
		
		// Bounds span the whole area, so offsets 0 and -sizeX put this face on both opposite X
		// sides of the box, and each side gets two copies 0.001 apart so it shows from inside and
		// out.
		renderBlocks.renderFaceXPos(block, 0.001f, 0, 0, sprite, 1f, 0.5f, 0f, 0xff);
		renderBlocks.renderFaceXPos(block, -0.001f, 0, 0, sprite, 1f, 0.5f, 0f, 0xff);
		renderBlocks.renderFaceXPos(block, -sizeX + 0.001f, 0, 0, sprite, 1f, 0.5f, 0f, 0xff);
		renderBlocks.renderFaceXPos(block, -sizeX - 0.001f, 0, 0, sprite, 1f, 0.5f, 0f, 0xff);
		
		renderBlocks.renderFaceYPos(block, 0, 0.001f, 0, sprite, 1f, 0.5f, 0f, 0xff);
		renderBlocks.renderFaceYPos(block, 0, -0.001f, 0, sprite, 1f, 0.5f, 0f, 0xff);
		renderBlocks.renderFaceYPos(block, 0, -sizeY + 0.001f, 0, sprite, 1f, 0.5f, 0f, 0xff);
		renderBlocks.renderFaceYPos(block, 0, -sizeY - 0.001f, 0, sprite, 1f, 0.5f, 0f, 0xff);
		
		renderBlocks.renderFaceZPos(block, 0, 0, 0.001f, sprite, 1f, 0.5f, 0f, 0xff);
		renderBlocks.renderFaceZPos(block, 0, 0, -0.001f, sprite, 1f, 0.5f, 0f, 0xff);
		renderBlocks.renderFaceZPos(block, 0, 0, -sizeZ + 0.001f, sprite, 1f, 0.5f, 0f, 0xff);
		renderBlocks.renderFaceZPos(block, 0, 0, -sizeZ - 0.001f, sprite, 1f, 0.5f, 0f, 0xff);
		
		tessellator.func_78381_a();
		
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1f, 1f, 1f, 1.0f);
		GL11.glPopMatrix();
		
		// Full alpha again before the beam so it is not drawn with the pulsing transparency.
		RBParams.alpha = 1.0f;
		
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Halving X and Z narrows the beam; the 0.5 shift applies in the scaled frame, so it moves
		// a quarter block in the world.
		GL11.glScalef(0.5f, 1.0f, 0.5f);
		GL11.glTranslated(0.5d, 0, 0.5d);
        
        // World time is reduced modulo Integer.MAX_VALUE so the long tick count fits the int
        // parameter the beacon renderer takes.
        TileEntityBeaconRenderer.func_188204_a(0, 0, 0, partialTicks, 1, (int) (te.func_145831_w().func_82737_E() % Integer.MAX_VALUE), 0, 0, new float[] { 1, 1, 1 });
		
		GL11.glPopMatrix();
	}
}
