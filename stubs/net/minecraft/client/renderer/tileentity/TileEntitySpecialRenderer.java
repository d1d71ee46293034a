// Stand-in for Minecraft 1.9.4 (host): tile entity special renderer, the per-tile render hook.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity>
{
	protected TileEntityRendererDispatcher field_147501_a; // rendererDispatcher
	
	/** Draws the tile at (x, y, z) relative to the camera; the mod's renderers override it. */
	public void func_180535_a(T te, double x, double y, double z, float partialTicks, int destroyStage) // renderTileEntityAt
	{
	}
	
	protected void func_147499_a(ResourceLocation location) // bindTexture
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
	}
	
	public void func_147497_a(TileEntityRendererDispatcher dispatcher) // setRendererDispatcher
	{
		field_147501_a = dispatcher;
	}
	
	/** True to draw the tile wherever it is, not only within its render distance. */
	public boolean func_188185_a(T te) // isGlobalRenderer
	{
		return false;
	}
}
