// Stand-in for Forge 1.9.4 (host): state event passed to a mod's handler when the server starts.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent
{
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server)
	{
		this.server = server;
	}

	public MinecraftServer getServer()
	{
		return server;
	}

	/** Adds the command to the server's commands. */
	public void registerServerCommand(ICommand command)
	{
		server.commands.add(command);
	}
}
