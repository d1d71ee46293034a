// Stand-in for Minecraft 1.9.4 (host): a sprite's place (u/v range) on a texture atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite
{
	private final float minU, maxU, minV, maxV;
	
	public TextureAtlasSprite(float minU, float maxU, float minV, float maxV)
	{
		this.minU = minU;
		this.maxU = maxU;
		this.minV = minV;
		this.maxV = maxV;
	}
	
	public float getMinU()
	{
		return minU;
	}
	
	public float getMaxU()
	{
		return maxU;
	}
	
	public float getMinV()
	{
		return minV;
	}
	
	public float getMaxV()
	{
		return maxV;
	}
	
	/** The u at a pixel offset 0..16 across the sprite. */
	public float func_94214_a(double pixel) // getInterpolatedU
	{
		return minU + (maxU - minU) * (float) pixel / 16.0F;
	}
	
	/** The v at a pixel offset 0..16 down the sprite. */
	public float func_94207_b(double pixel) // getInterpolatedV
	{
		return minV + (maxV - minV) * (float) pixel / 16.0F;
	}
}
