// Stand-in for Forge 1.9.4 (host): opens a mod's GUI through its registered IGuiHandler.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler
{
	/**
	 * Called with the server's world (not remote): the server container from the mod's handler
	 * becomes the player's open container; a null container opens nothing. Then, as the client,
	 * the handler's screen for the client player and world is shown. Called with a remote world
	 * only the client part runs.
	 */
	public static void openGui(EntityPlayer entityPlayer, Object mod, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if(handler == null)
			throw new IllegalArgumentException("No GUI handler registered for mod " + mod);

		if(!world.field_72995_K)
		{
			Object container = handler.getServerGuiElement(modGuiId, entityPlayer, world, x, y, z);
			if(container == null)
				return;
			// Only sets the container; Forge also numbers the window and sends the client an
			// open-window packet.
			entityPlayer.field_71070_bA = (Container) container; // openContainer
		}

		Minecraft mc = Minecraft.func_71410_x();
		if(mc == null)
			return;
		EntityPlayer clientPlayer = mc.field_71439_g != null ? mc.field_71439_g : entityPlayer;
		World clientWorld = mc.field_71441_e != null ? mc.field_71441_e : world;
		Object screen = handler.getClientGuiElement(modGuiId, clientPlayer, clientWorld, x, y, z);
		if(screen != null)
			mc.func_147108_a((GuiScreen) screen);
	}
}
