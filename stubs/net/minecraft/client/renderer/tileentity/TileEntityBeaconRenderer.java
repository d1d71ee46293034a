// Stand-in for Minecraft 1.9.4 (host): beacon renderer's beam texture and beam segment drawing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class TileEntityBeaconRenderer
{
	public static final ResourceLocation field_147523_b = new ResourceLocation("textures/entity/beacon_beam.png"); // TEXTURE_BEACON_BEAM
	
	/**
	 * A beam column of the given height from y + yOffset, centred in the block at (x, z): four
	 * sides of the inner beam and four of its glow, given to the buffer as quads in the colour.
	 */
	public static void func_188204_a(double x, double y, double z, double partialTicks, double textureScale, double totalWorldTime, int yOffset, int height, float[] colors) // renderBeamSegment
	{
		// partialTicks and totalWorldTime go unused: Minecraft rotates the beam, scrolls its
		// texture with time and binds it.
		double bottom = y + yOffset;
		double top = bottom + height;
		double vTop = height * textureScale;
		
		beamSides(x + 0.5D, z + 0.5D, 0.2D, bottom, top, vTop, colors, 1.0F);
		beamSides(x + 0.5D, z + 0.5D, 0.25D, bottom, top, vTop, colors, 0.125F);
	}
	
	private static void beamSides(double cx, double cz, double r, double bottom, double top, double vTop, float[] c, float alpha)
	{
		Tessellator tessellator = Tessellator.func_178181_a();
		VertexBuffer buffer = tessellator.func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.POSITION_TEX_COLOR);
		
		double[][] corners = {{cx - r, cz - r}, {cx + r, cz - r}, {cx + r, cz + r}, {cx - r, cz + r}};
		
		for(int side = 0; side < 4; side++)
		{
			double[] a = corners[side];
			double[] b = corners[(side + 1) % 4];
			buffer.func_181662_b(a[0], top, a[1]).func_187315_a(1, vTop).func_181666_a(c[0], c[1], c[2], alpha).func_181675_d();
			buffer.func_181662_b(a[0], bottom, a[1]).func_187315_a(1, 0).func_181666_a(c[0], c[1], c[2], alpha).func_181675_d();
			buffer.func_181662_b(b[0], bottom, b[1]).func_187315_a(0, 0).func_181666_a(c[0], c[1], c[2], alpha).func_181675_d();
			buffer.func_181662_b(b[0], top, b[1]).func_187315_a(0, vTop).func_181666_a(c[0], c[1], c[2], alpha).func_181675_d();
		}
		
		tessellator.func_78381_a();
	}
}
