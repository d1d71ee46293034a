/*
 * Runs a background loop that, while a session is active, captures one chunk of microphone audio
 * each time forwardNextPiece is raised and sends it to the server tagged with the held item's
 * "Channel" value. start sets isRunning and spawns the loop thread, and stop clears the flag so
 * the loop exits on its next check. forwardNextPiece is shared with whatever code raises it. The
 * loop clears it after each capture, so one raise yields one packet.
 */
package valnevia.machpcraft.client.walkeytalkey;

import java.io.ByteArrayOutputStream;

import valnevia.common.utils.MicrophoneSetup;
import valnevia.machpcraft.cfg.Config;
import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketWalkeyTalkey;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class WalkeytalkeyData
{
	/**
	 * Volatile so the loop thread sees raises made on other threads. The loop resets it to false
	 * after every capture.
	 */
	public static volatile boolean forwardNextPiece;
	private static volatile boolean isRunning;
	
	public static boolean isRunning()
	{
		return isRunning;
	}
	
	public static void stop()
	{
		isRunning = false;
	}
	
	public static void start(final ItemStack item)
	{
		isRunning = true;
		new Thread("WalkeyTalkey")
		{
			@Override
			public void run()
			{
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				while(isRunning)
				{
					// Waits in 10 ms steps until a piece is requested and the item carries a
					// "Channel" entry. Checking the entry here keeps the sender thread from
					// reading a channel that is not there.
					if(!forwardNextPiece || item == null || !item.func_77942_o() ||
							!item.func_77978_p().func_74764_b("Channel"))
					{
						try
						{
							Thread.sleep(10L);
						} catch(Throwable err)
						{
						}
						continue;
					}
					
					// Reset so each packet holds only this capture and not earlier ones.
					stream.reset();
					MicrophoneSetup.captureMic(stream, Config.wtBytes, false);
					final byte[] bytes = stream.toByteArray();
					// Sending runs on its own thread, so the loop can go back to polling without
					// waiting for the send to finish.
					new Thread()
					{
						@Override
						public void run()
						{
							PacketWalkeyTalkey packet = new PacketWalkeyTalkey();
							packet.sound = bytes;
							packet.channel = item.func_77978_p().func_74779_i("Channel");
							packet.exclude = Minecraft.func_71410_x().field_71439_g.func_70005_c_();
							MPCNetwork.getLineByNumber(0).sendToServer(packet);
						}
					}.start();
					
					// Cleared only after capturing, so a raise made during the capture is
					// overwritten rather than queued.
					forwardNextPiece = false;
				}
			}
		}.start();
	}
}
