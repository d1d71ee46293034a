// Stand-in for Forge 1.9.4 (host): client-side registration of tile entity renderers.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
	/** Renderer bound to each tile entity class. */
	public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers = new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

	/** Binds the renderer to the tile class and gives it the renderer dispatcher. */
	public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> specialRenderer)
	{
		// Kept only in this map, not in the dispatcher's renderer map as in Forge.
		renderers.put(tileEntityClass, specialRenderer);
		specialRenderer.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
	}
}
