// Stand-in for Minecraft 1.9.4 (host): texture manager; binding only records which texture is bound.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	private ResourceLocation bound;
	private final Set<ResourceLocation> everBound = new LinkedHashSet<ResourceLocation>();
	
	public void func_110577_a(ResourceLocation location) // bindTexture
	{
		bound = location;
		if(location != null) everBound.add(location);
	}
	
	/** The texture bound last. */
	public ResourceLocation getBoundTexture()
	{
		return bound;
	}
	
	/** Every texture bound so far, in first-bound order. */
	public Set<ResourceLocation> getBoundTextures()
	{
		return everBound;
	}
}
