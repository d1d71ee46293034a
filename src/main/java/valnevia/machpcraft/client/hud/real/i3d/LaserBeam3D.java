/*
 * Wraps a TileLaser as a HudElement3D effect: its world and position come from the laser, and
 * render drops the effect from the list once the laser stops qualifying.
 */
package valnevia.machpcraft.client.hud.real.i3d;

import valnevia.machpcraft.client.hud.real.HudElement3D;
import valnevia.machpcraft.client.hud.real.I3DRenderEvent;
import valnevia.machpcraft.common.tiles.TileLaser;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class LaserBeam3D implements I3DRenderEvent
{
	public TileLaser laser;
	public int index;
	
	public LaserBeam3D(TileLaser laser)
	{
		this.laser = laser;
	}
	
	@Override
	public World getRenderedWorld()
	{
		return laser != null ? laser.func_145831_w() : null;
	}
	
	@Override
	public BlockPos renderPos()
	{
		return laser != null ? laser.func_174877_v() : null;
	}
	
	@Override
	public void render(double x, double y, double z)
	{
		// The effect stays only while the laser is set, is the very tile func_175625_s returns at
		// its own position, and is working; otherwise it removes itself by the index
		// setRenderIndex last stored, which HudElement3D keeps current.
		if(laser != null && laser.func_145831_w().func_175625_s(laser.func_174877_v()) == laser && laser.isWorking)
		{
			if(laser.isWorking)
			{
				int blocksToRender = (int) (laser.zeroStrenght / laser.strenghtDecreasedPerBlock);
				
			}
		}
		else HudElement3D.remove3DEffect(index);
	}
	
	private void bindTexture(ResourceLocation location)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
	}
	
	@Override
	public void setRenderIndex(int index)
	{
		this.index = index;
	}
	
	@Override
	public int getRenderIndex()
	{
		return index;
	}
}
