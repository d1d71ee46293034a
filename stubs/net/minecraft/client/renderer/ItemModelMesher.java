// Stand-in for Minecraft 1.9.4 (host): item model mesher, the item (and meta) to model location table.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher
{
	private final Map<Item, Map<Integer, ModelResourceLocation>> locations = new HashMap<Item, Map<Integer, ModelResourceLocation>>();
	
	public void func_178086_a(Item item, int meta, ModelResourceLocation location) // register
	{
		Map<Integer, ModelResourceLocation> byMeta = locations.get(item);
		if(byMeta == null) locations.put(item, byMeta = new HashMap<Integer, ModelResourceLocation>());
		byMeta.put(meta, location);
	}
	
	/** The model location registered for the item and meta, or null. */
	public ModelResourceLocation getLocation(Item item, int meta)
	{
		Map<Integer, ModelResourceLocation> byMeta = locations.get(item);
		return byMeta == null ? null : byMeta.get(meta);
	}
}
