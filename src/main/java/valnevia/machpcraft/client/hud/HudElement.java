/*
 * Base HUD element whose render is empty; subclasses override render to draw on each overlay
 * event.
 */
package valnevia.machpcraft.client.hud;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class HudElement
{
	public void render(RenderGameOverlayEvent event)
	{}
}
