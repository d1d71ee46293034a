/*
 * Declares one callback that draws the given text lines at mouse coordinates.
 */
package valnevia.machpcraft.client.gui;

import java.util.List;

public interface IHoverText
{
	void drawHoveringText(List<String> lines, int mouseX, int mouseY);
}
