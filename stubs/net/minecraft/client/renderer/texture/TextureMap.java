// Stand-in for Minecraft 1.9.4 (host): the blocks texture atlas and its sprites.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * No images are loaded. Each sprite name asked for gets the next free cell of a 64 by 64 grid, so
 * every sprite has its own u/v range on the atlas.
 */
public class TextureMap
{
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png"); // LOCATION_BLOCKS_TEXTURE
	
	private static final int CELLS = 64;
	
	private final Map<String, TextureAtlasSprite> sprites = new LinkedHashMap<String, TextureAtlasSprite>();
	
	public synchronized TextureAtlasSprite func_110572_b(String name) // getAtlasSprite
	{
		TextureAtlasSprite sprite = sprites.get(name);
		
		// Unknown names get a new cell; Minecraft returns its missing sprite.
		if(sprite == null)
		{
			int cell = sprites.size();
			float size = 1.0F / CELLS;
			float u = (cell % CELLS) * size;
			float v = (cell / CELLS) * size;
			sprites.put(name, sprite = new TextureAtlasSprite(u, u + size, v, v + size));
		}
		
		return sprite;
	}
}
