package valnevia.machpcraft;

import java.io.File;

import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import webhosts.WebHosts;

/** The game as the start loads it, once per test run. */
public class Host
{
	public static MinecraftServer server()
	{
		try
		{
			// The web hosts the mod reads, served from target/web when the JVM is pointed at them
			// (pom.xml): started first, as the load reads them and the trust store must exist by then.
			if(System.getProperty("jdk.net.hosts.file") != null)
				WebHosts.start(new File("target/web"));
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
