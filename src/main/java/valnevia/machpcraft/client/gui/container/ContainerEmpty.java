/*
 * A container with no slots whose access check always passes.
 */
package valnevia.machpcraft.client.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerEmpty extends Container
{
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
