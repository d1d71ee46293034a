/*
 * Keeps one static list of 3D effects and draws them when HUD forwards the overlay pass of type
 * ALL. Adding and removing keep each effect's stored render index equal to its list position, so
 * an effect can remove itself by index during render.
 */
package valnevia.machpcraft.client.hud.real;

import java.util.ArrayList;
import java.util.List;

import valnevia.machpcraft.client.hud.HudElement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**<p>HUD element "3D Render"</p>
 */
@SideOnly(Side.CLIENT)
public class HudElement3D extends HudElement
{
	public static List<I3DRenderEvent> EVENTS = new ArrayList<>();
	
	public static int add3DEffect(I3DRenderEvent event)
	{
		// A null effect is not added and gives -1; otherwise the index is the old size, e.g. 2 for
		// a list of two.
		if(event != null)
		{
			EVENTS.add(event);
			
			int index = EVENTS.size() - 1;
			event.setRenderIndex(index);
			return index;
		}
		
		return -1;
	}
	
	/**
	 * Removes by position, which shifts every later effect down one; their stored indices follow.
	 */
	public static I3DRenderEvent remove3DEffect(int key)
	{
		I3DRenderEvent removed = EVENTS.remove(key);
		for(int i = key; i < EVENTS.size(); i++)
			EVENTS.get(i).setRenderIndex(i);
		return removed;
	}
	
	@Override
	public void render(RenderGameOverlayEvent event)
	{
		if(event.getType() == RenderGameOverlayEvent.ElementType.ALL)
		{
			// Any Throwable silently ends this frame's pass, so later effects wait for the next
			// frame.
			try
			{
				Minecraft mc = Minecraft.func_71410_x();
				
				for(int i = 0; i < EVENTS.size(); ++i)
				{
					I3DRenderEvent ev = EVENTS.get(i);
					
					// An effect is drawn only when its world is the same object as
					// mc.field_71441_e, at its position minus TileEntityRendererDispatcher's three
					// static fields.
					if(ev.getRenderedWorld() == mc.field_71441_e)
					{
						BlockPos pos = ev.renderPos();
						if(pos != null) ev.render(pos.func_177958_n() - TileEntityRendererDispatcher.field_147554_b, pos.func_177956_o() - TileEntityRendererDispatcher.field_147555_c,
								pos.func_177952_p() - TileEntityRendererDispatcher.field_147552_d);
					}
					
					// An effect that removed itself leaves the next one at i, which is drawn next
					if(i >= EVENTS.size() || EVENTS.get(i) != ev)
						--i;
				}
			}catch(Throwable err) {}
		}
	}
}
