package valnevia.machpcraft.common.walkeytalkey;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Runs WalkeyData.update off the server thread, about once per counted server tick.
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
	 * read by the listener thread.
	 */
	public int pendingUpdatePackets = 0;
	
	@SubscribeEvent
	public void updateServer(TickEvent.ServerTickEvent e)
	{
		pendingUpdatePackets++;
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
			
			if(pendingUpdatePackets > 0)
			{
				pendingUpdatePackets--;
				WalkeyData.update();
			}
		}
	}
}
