/*
 * Contract for an effect in HudElement3D's list: its world, its block position, drawing at given
 * offsets, and the list index HudElement3D maintains.
 */
package valnevia.machpcraft.client.hud.real;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**<p>HUD element "3D Render event"</p>
 */
public interface I3DRenderEvent
{
	public World getRenderedWorld();
	
	public BlockPos renderPos();
	
	public void render(double x, double y, double z);
	
	public void setRenderIndex(int index);
	
	public int getRenderIndex();
}
