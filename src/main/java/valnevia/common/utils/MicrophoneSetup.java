package valnevia.common.utils;

import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

import net.minecraftforge.fml.common.FMLLog;

import org.apache.logging.log4j.Level;

/**
 * Records from the microphone and plays back through the speaker, both in one fixed format, so
 * bytes recorded on one client play unchanged on another.
 */
public class MicrophoneSetup
{
	/**
	 * 8 kHz, 16 bit, mono, signed, big endian: 16000 bytes per second.
	 */
	public static final AudioFormat FORMAT = new AudioFormat(8000F, 16, 1, true, true);
	
	/**
	 * Records at least the given number of bytes into out. With async the recording runs on its
	 * own thread and this returns at once. With no microphone nothing is written.
	 */
	public static void captureMic(final OutputStream out, final int bytes, boolean async)
	{
		// The thread runs this same method with async false, so the recording code exists only
		// once.
		if(async)
		{
			new Thread("Microphone")
			{
				@Override
				public void run()
				{
					captureMic(out, bytes, false);
				}
			}.start();
			return;
		}
		
		TargetDataLine line;
		
		try
		{
			// Either step fails when no device takes FORMAT; then out is never written and no
			// thread is left waiting.
			line = AudioSystem.getTargetDataLine(FORMAT);
			line.open(FORMAT);
		}
		catch(Throwable err)
		{
			FMLLog.log("Machine Power Craft", Level.WARN, "No microphone available: " + err);
			return;
		}
		
		try
		{
			line.start();
			
			// 1024 bytes hold whole frames; the last read may pass the requested count.
			byte[] buf = new byte[1024];
			int total = 0;
			
			// total counts the bytes written so far; with bytes zero or less the loop never runs,
			// but the line is still opened, started and closed.
			while(total < bytes)
			{
				int read = line.read(buf, 0, buf.length);
				
				// A line that delivers nothing more has been closed.
				if(read <= 0)
					break;
				
				out.write(buf, 0, read);
				total += read;
			}
		}
		catch(Throwable err)
		{
			FMLLog.log("Machine Power Craft", Level.WARN, "Recording failed: " + err);
		}
		finally
		{
			// Runs after a failed write too, so the device is always released.
			line.stop();
			line.close();
		}
	}
	
	/**
	 * Plays the bytes of in until it ends and returns when they have been played. With no speaker
	 * nothing is played.
	 */
	public static void playMic(InputStream in)
	{
		SourceDataLine line;
		
		try
		{
			line = AudioSystem.getSourceDataLine(FORMAT);
			line.open(FORMAT);
		}
		catch(Throwable err)
		{
			FMLLog.log("Machine Power Craft", Level.WARN, "No speaker available: " + err);
			return;
		}
		
		try
		{
			line.start();
			
			byte[] buf = new byte[1024];
			int len = 0;
			int read;
			
			// Ends at end of stream (-1) or on a zero read. After each pass len is below the 2
			// byte frame size, so the space asked for is never zero.
			while((read = in.read(buf, len, buf.length - len)) > 0)
			{
				len += read;
				// The line takes whole frames only; a split frame waits for the next read.
				int whole = len - len % FORMAT.getFrameSize();
				line.write(buf, 0, whole);
				System.arraycopy(buf, whole, buf, 0, len - whole);
				len -= whole;
			}
			
			// Waits until the queued bytes have played; stopping at once would cut off the tail.
			line.drain();
		}
		catch(Throwable err)
		{
			FMLLog.log("Machine Power Craft", Level.WARN, "Playback failed: " + err);
		}
		finally
		{
			line.stop();
			line.close();
		}
	}
}
