/*
 * Holds the HUD elements that HUD iterates, starting with one HudElement3D added when this class
 * initialises.
 */
package valnevia.machpcraft.client.hud;

import java.util.HashSet;
import java.util.Set;

import valnevia.machpcraft.client.hud.real.HudElement3D;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**<p>Hud element registry</p>
 */
@SideOnly(Side.CLIENT)
public class HudRegistry
{
	private static final Set<HudElement> elements = new HashSet<>();
	public static HudElement[] elementsA = new HudElement[0];
	
	/**<p>Register HUD element</p>*/
	public static void register(HudElement elem)
	{
		elements.add(elem);
		// The array is rebuilt from the set on each register; HashSet order is unspecified, and
		// the same instance added twice is kept once.
		elementsA = elements.toArray(new HudElement[0]);
	}
	
	static
	{
		register(new HudElement3D());
	}
}
