// Stand-in for Minecraft 1.9.4 (host): texture manager; nothing is bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	/**
	 * Does nothing here; Minecraft loads and binds the texture.
	 */
	public void func_110577_a(ResourceLocation location) // bindTexture
	{
	}
}
