// Stand-in for Forge 1.9.4 (host): a mod's source of GUI parts for FMLNetworkHandler.openGui.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler
{
	/** The server's Container for the id, or null for none. */
	Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

	/** The client's GuiScreen for the id, or null for none. */
	Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
