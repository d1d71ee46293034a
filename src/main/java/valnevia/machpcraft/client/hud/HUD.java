/*
 * Each post-overlay render event is passed to every element in HudRegistry.elementsA, in array
 * order, so the registry decides what draws.
 */
package valnevia.machpcraft.client.hud;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**<p>HUD event</p>
 */
@SideOnly(Side.CLIENT)
public class HUD
{
	@SubscribeEvent
	public void renderHUD(RenderGameOverlayEvent.Post event)
	{
		for(HudElement e : HudRegistry.elementsA)
			e.render(event);
	}
}
