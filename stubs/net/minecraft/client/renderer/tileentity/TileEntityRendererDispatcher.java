// Stand-in for Minecraft 1.9.4 (host): tile renderer dispatcher; calls a tile's renderer.
package net.minecraft.client.renderer.tileentity;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.registry.ClientRegistry;

/**
 * Renderers are kept per tile class by ClientRegistry.bindTileEntitySpecialRenderer; a tile whose
 * class has none uses the one of its nearest superclass that has one. The frame sets the camera
 * position (staticPlayerX/Y/Z) and calls each tile's renderer at its position relative to it.
 */
public class TileEntityRendererDispatcher
{
	public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher(); // instance
	
	public static double field_147554_b; // staticPlayerX
	public static double field_147555_c; // staticPlayerY
	public static double field_147552_d; // staticPlayerZ
	
	public FontRenderer func_147548_a() // getFontRenderer
	{
		return Minecraft.func_71410_x().fontRendererObj;
	}
	
	/** The renderer bound for the tile's class (or nearest superclass), or null. */
	@SuppressWarnings("unchecked")
	public <T extends TileEntity> TileEntitySpecialRenderer<T> getSpecialRenderer(TileEntity te)
	{
		if(te == null) return null;
		Map<?, ?> renderers = ClientRegistry.renderers;
		
		for(Class<?> c = te.getClass(); c != null && TileEntity.class.isAssignableFrom(c); c = c.getSuperclass())
		{
			Object renderer = renderers.get(c);
			
			if(renderer != null)
			{
				TileEntitySpecialRenderer<T> r = (TileEntitySpecialRenderer<T>) renderer;
				if(r.field_147501_a == null) r.func_147497_a(this);
				return r;
			}
		}
		
		return null;
	}
	
	/**
	 * Renders one tile at its position relative to the camera, if a renderer is bound for it and it
	 * is within the renderer's reach. Returns whether its renderer was called.
	 */
	@SuppressWarnings("unchecked")
	public boolean renderTileEntity(TileEntity te, float partialTicks)
	{
		TileEntitySpecialRenderer<TileEntity> r = getSpecialRenderer(te);
		if(r == null) return false;
		
		BlockPos pos = te.func_174877_v();
		double x = pos.func_177958_n() - field_147554_b;
		double y = pos.func_177956_o() - field_147555_c;
		double z = pos.func_177952_p() - field_147552_d;
		double dx = x + 0.5D, dy = y + 0.5D, dz = z + 0.5D;
		
		if(!r.func_188185_a(te) && dx * dx + dy * dy + dz * dz >= te.func_145833_n())
			return false;
		
		// destroyStage is always -1 here; Minecraft also passes the breaking stage and sets the
		// tile's light first.
		r.func_180535_a(te, x, y, z, partialTicks, -1);
		return true;
	}
}
