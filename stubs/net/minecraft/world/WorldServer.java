// Stand-in for Minecraft 1.9.4 (host): the server's world of one dimension.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World
{
	private final MinecraftServer server;

	public WorldServer(MinecraftServer server, int dimension)
	{
		super(new WorldProvider(dimension), false);
		this.server = server;
	}

	// getMinecraftServer
	@Override
	public MinecraftServer func_73046_m()
	{
		return server;
	}

	// addScheduledTask: the server's
	public void func_152344_a(Runnable task)
	{
		server.func_152344_a(task);
	}
}
