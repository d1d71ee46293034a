package valnevia.machpcraft.common.walkeytalkey;

import java.util.concurrent.atomic.AtomicInteger;

import valnevia.machpcraft.MachinePowerCraft;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Hands WalkeyData.update to the server thread, which owns the player list and inventories it
 * reads, about once per counted server tick.
 */
public class WalkeyEvents implements Runnable
{
	public static final WalkeyEvents INSTANCE = new WalkeyEvents();
	
	/**
	 * The listener thread starts once, when this class is first loaded, and loops for the life of
	 * the process.
	 */
	static
	{
		Thread t = new Thread(INSTANCE);
		t.setName("WalkeyTalkey Event Listener");
		t.start();
	}
	
	private WalkeyEvents()
	{
	}
	
	/**
	 * Counts server ticks not yet turned into an update. It is written by the tick handler and
	 * taken by the listener thread.
	 */
	public final AtomicInteger pendingUpdatePackets = new AtomicInteger();
	
	@SubscribeEvent
	public void updateServer(TickEvent.ServerTickEvent e)
	{
		pendingUpdatePackets.incrementAndGet();
	}
	
	@Override
	public void run()
	{
		while(true)
		{
			try
			{
				// Polls every 5 ms and handles at most one pending update per pass.
				Thread.sleep(5L);
			}
			catch(Throwable err)
			{
			}
			
			if(pendingUpdatePackets.get() > 0)
			{
				pendingUpdatePackets.decrementAndGet();
				// A server that has stopped has no players to update.
				MinecraftServer server = MachinePowerCraft.proxy.getCurrentServer();
				if(server != null) server.func_152344_a(new Runnable()
				{
					@Override
					public void run()
					{
						WalkeyData.update();
					}
				});
			}
		}
	}
}
