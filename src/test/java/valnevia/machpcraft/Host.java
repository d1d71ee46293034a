package valnevia.machpcraft;

import java.io.File;

import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

/** The game as the start loads it, once per test run. */
public class Host
{
	public static MinecraftServer server()
	{
		try
		{
			return Main.start(new File("target/run"));
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public static WorldServer world()
	{
		return server().getWorld();
	}
	
	public static EntityPlayerMP player()
	{
		server();
		return Main.player;
	}
}
