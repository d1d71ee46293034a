package valnevia.machpcraft.client;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.VertexBuffer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * Adds single block faces as quads to the tessellator's buffer, which the caller has begun in
 * quads mode with POSITION_TEX_LMAP_COLOR. Each face lies on the current render bounds, moved by
 * the x, y, z given; alpha comes from RBParams.
 */
public class RenderBlocks
{
	/**
	 * One shared instance, and the render bounds are its state: set them before each face, since
	 * every later face keeps using them.
	 */
	private static final RenderBlocks instance = new RenderBlocks();
	
	public double renderMinX;
	public double renderMinY;
	public double renderMinZ;
	/**
	 * The default bounds span one full block, 0 to 1 on each axis.
	 */
	public double renderMaxX = 1;
	public double renderMaxY = 1;
	public double renderMaxZ = 1;
	
	public static RenderBlocks getInstance()
	{
		return instance;
	}
	
	public void setRenderBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		renderMinX = minX;
		renderMinY = minY;
		renderMinZ = minZ;
		renderMaxX = maxX;
		renderMaxY = maxY;
		renderMaxZ = maxZ;
	}
	
	/**
	 * Top face at renderMaxY; the texture follows x and z of the bounds.
	 */
	public void renderFaceYPos(Block block, double x, double y, double z, TextureAtlasSprite icon, float r, float g, float b, int brightness)
	{
		// The bounds are in block units and are scaled by 16 for the sprite, so bounds 0.25 to
		// 0.75 pick 4 to 12.
		double u0 = icon.func_94214_a(renderMinX * 16D);
		double u1 = icon.func_94214_a(renderMaxX * 16D);
		double v0 = icon.func_94207_b(renderMinZ * 16D);
		double v1 = icon.func_94207_b(renderMaxZ * 16D);
		
		double minX = x + renderMinX;
		double maxX = x + renderMaxX;
		double maxY = y + renderMaxY;
		double minZ = z + renderMinZ;
		double maxZ = z + renderMaxZ;
		
		VertexBuffer vb = Tessellator.func_178181_a().func_178180_c();
		// Together, the four corners set which side of the quad faces out. Swapping two corners
		// turns the face inward.
		vertex(vb, maxX, maxY, maxZ, u1, v1, r, g, b, brightness);
		vertex(vb, maxX, maxY, minZ, u1, v0, r, g, b, brightness);
		vertex(vb, minX, maxY, minZ, u0, v0, r, g, b, brightness);
		vertex(vb, minX, maxY, maxZ, u0, v1, r, g, b, brightness);
	}
	
	/**
	 * North face at renderMinZ; the texture is mirrored in u so it reads the right way from
	 * outside.
	 */
	public void renderFaceZNeg(Block block, double x, double y, double z, TextureAtlasSprite icon, float r, float g, float b, int brightness)
	{
		double u0 = icon.func_94214_a(renderMinX * 16D);
		double u1 = icon.func_94214_a(renderMaxX * 16D);
		// V counts down from the top. maxY 1 gives 0 and minY 0.25 gives 12, so the sprite's top
		// sits at the face's top.
		double v0 = icon.func_94207_b(16D - renderMaxY * 16D);
		double v1 = icon.func_94207_b(16D - renderMinY * 16D);
		
		double minX = x + renderMinX;
		double maxX = x + renderMaxX;
		double minY = y + renderMinY;
		double maxY = y + renderMaxY;
		double minZ = z + renderMinZ;
		
		VertexBuffer vb = Tessellator.func_178181_a().func_178180_c();
		// u1 sits at minX and u0 at maxX, which mirrors the texture.
		vertex(vb, minX, maxY, minZ, u1, v0, r, g, b, brightness);
		vertex(vb, maxX, maxY, minZ, u0, v0, r, g, b, brightness);
		vertex(vb, maxX, minY, minZ, u0, v1, r, g, b, brightness);
		vertex(vb, minX, minY, minZ, u1, v1, r, g, b, brightness);
	}
	
	/**
	 * South face at renderMaxZ.
	 */
	public void renderFaceZPos(Block block, double x, double y, double z, TextureAtlasSprite icon, float r, float g, float b, int brightness)
	{
		double u0 = icon.func_94214_a(renderMinX * 16D);
		double u1 = icon.func_94214_a(renderMaxX * 16D);
		double v0 = icon.func_94207_b(16D - renderMaxY * 16D);
		double v1 = icon.func_94207_b(16D - renderMinY * 16D);
		
		double minX = x + renderMinX;
		double maxX = x + renderMaxX;
		double minY = y + renderMinY;
		double maxY = y + renderMaxY;
		double maxZ = z + renderMaxZ;
		
		VertexBuffer vb = Tessellator.func_178181_a().func_178180_c();
		vertex(vb, minX, maxY, maxZ, u0, v0, r, g, b, brightness);
		vertex(vb, minX, minY, maxZ, u0, v1, r, g, b, brightness);
		vertex(vb, maxX, minY, maxZ, u1, v1, r, g, b, brightness);
		vertex(vb, maxX, maxY, maxZ, u1, v0, r, g, b, brightness);
	}
	
	/**
	 * West face at renderMinX; the texture follows z and y of the bounds.
	 */
	public void renderFaceXNeg(Block block, double x, double y, double z, TextureAtlasSprite icon, float r, float g, float b, int brightness)
	{
		double u0 = icon.func_94214_a(renderMinZ * 16D);
		double u1 = icon.func_94214_a(renderMaxZ * 16D);
		double v0 = icon.func_94207_b(16D - renderMaxY * 16D);
		double v1 = icon.func_94207_b(16D - renderMinY * 16D);
		
		double minX = x + renderMinX;
		double minY = y + renderMinY;
		double maxY = y + renderMaxY;
		double minZ = z + renderMinZ;
		double maxZ = z + renderMaxZ;
		
		VertexBuffer vb = Tessellator.func_178181_a().func_178180_c();
		vertex(vb, minX, maxY, maxZ, u1, v0, r, g, b, brightness);
		vertex(vb, minX, maxY, minZ, u0, v0, r, g, b, brightness);
		vertex(vb, minX, minY, minZ, u0, v1, r, g, b, brightness);
		vertex(vb, minX, minY, maxZ, u1, v1, r, g, b, brightness);
	}
	
	/**
	 * East face at renderMaxX.
	 */
	public void renderFaceXPos(Block block, double x, double y, double z, TextureAtlasSprite icon, float r, float g, float b, int brightness)
	{
		double u0 = icon.func_94214_a(renderMinZ * 16D);
		double u1 = icon.func_94214_a(renderMaxZ * 16D);
		double v0 = icon.func_94207_b(16D - renderMaxY * 16D);
		double v1 = icon.func_94207_b(16D - renderMinY * 16D);
		
		double maxX = x + renderMaxX;
		double minY = y + renderMinY;
		double maxY = y + renderMaxY;
		double minZ = z + renderMinZ;
		double maxZ = z + renderMaxZ;
		
		VertexBuffer vb = Tessellator.func_178181_a().func_178180_c();
		vertex(vb, maxX, minY, maxZ, u0, v1, r, g, b, brightness);
		vertex(vb, maxX, minY, minZ, u1, v1, r, g, b, brightness);
		vertex(vb, maxX, maxY, minZ, u1, v0, r, g, b, brightness);
		vertex(vb, maxX, maxY, maxZ, u0, v0, r, g, b, brightness);
	}
	
	/**
	 * One vertex in the buffer's order: position, texture, lightmap, colour. The brightness is a
	 * packed light value, sky light in the high 16 bits and block light in the low 16.
	 */
	private void vertex(VertexBuffer vb, double x, double y, double z, double u, double v, float r, float g, float b, int brightness)
	{
		// Example: brightness 0x00F000F0 gives 240 for each half. The alpha is read from RBParams
		// at call time, so set it before adding faces.
		vb.func_181662_b(x, y, z).func_187315_a(u, v).func_187314_a(brightness >> 16 & 65535, brightness & 65535).func_181666_a(r, g, b, RBParams.alpha).func_181675_d();
	}
}
