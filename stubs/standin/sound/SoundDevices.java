// Stand-in for the microphone and speaker devices (reached through javax.sound.sampled): one mixer.
package standin.sound;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Registered in META-INF/services, so AudioSystem finds the mixer. Its capture line (the
 * microphone) delivers a 440 Hz tone in the format it was opened with, at once; its playback line
 * (the speaker) keeps the bytes written to it. Every speaker line given out is kept in speakers.
 */
public class SoundDevices extends MixerProvider
{
	public static final Mixer.Info INFO = new Mixer.Info("Stand-in devices", "machpcraft", "Microphone and speaker", "1") {};
	public static final Mixer MIXER = new DeviceMixer();
	/** The speaker lines given out, in order. */
	public static final List<Speaker> speakers = new CopyOnWriteArrayList<Speaker>();
	
	@Override
	public Mixer.Info[] getMixerInfo()
	{
		return new Mixer.Info[] { INFO };
	}
	
	@Override
	public Mixer getMixer(Mixer.Info info)
	{
		if(info != null && info != INFO)
			throw new IllegalArgumentException("Not this provider's mixer: " + info);
		return MIXER;
	}
	
	/** Gives a new line for each request: a microphone for TargetDataLine, a speaker for SourceDataLine. */
	static class DeviceMixer implements Mixer
	{
		private boolean open;
		
		public Mixer.Info getMixerInfo() { return INFO; }
		public Line.Info[] getSourceLineInfo() { return new Line.Info[] { new DataLine.Info(SourceDataLine.class, null) }; }
		public Line.Info[] getTargetLineInfo() { return new Line.Info[] { new DataLine.Info(TargetDataLine.class, null) }; }
		public Line.Info[] getSourceLineInfo(Line.Info info) { return isLineSupported(info) && info.getLineClass() == SourceDataLine.class ? new Line.Info[] { info } : new Line.Info[0]; }
		public Line.Info[] getTargetLineInfo(Line.Info info) { return isLineSupported(info) && info.getLineClass() == TargetDataLine.class ? new Line.Info[] { info } : new Line.Info[0]; }
		
		public boolean isLineSupported(Line.Info info)
		{
			return info.getLineClass() == SourceDataLine.class || info.getLineClass() == TargetDataLine.class;
		}
		
		public Line getLine(Line.Info info)
		{
			if(info.getLineClass() == TargetDataLine.class)
				return new Microphone(info);
			if(info.getLineClass() == SourceDataLine.class)
			{
				Speaker s = new Speaker(info);
				speakers.add(s);
				return s;
			}
			throw new IllegalArgumentException("Not supported: " + info);
		}
		
		public int getMaxLines(Line.Info info) { return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0; }
		public Line[] getSourceLines() { return new Line[0]; }
		public Line[] getTargetLines() { return new Line[0]; }
		public void synchronize(Line[] lines, boolean maintainSync) { throw new IllegalArgumentException("No synchronization"); }
		public void unsynchronize(Line[] lines) { throw new IllegalArgumentException("No synchronization"); }
		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }
		public Line.Info getLineInfo() { return new Line.Info(Mixer.class); }
		public void open() { open = true; }
		public void close() { open = false; }
		public boolean isOpen() { return open; }
		public Control[] getControls() { return new Control[0]; }
		public boolean isControlSupported(Control.Type control) { return false; }
		public Control getControl(Control.Type control) { throw new IllegalArgumentException("No controls"); }
		public void addLineListener(LineListener listener) { }
		public void removeLineListener(LineListener listener) { }
	}
	
	/** The microphone: each read fills whole frames with the next part of the tone. */
	public static class Microphone extends DeviceLine implements TargetDataLine
	{
		private long frame;
		
		Microphone(Line.Info info)
		{
			super(info);
		}
		
		/**
		 * A length that is not a whole number of frames is cut down to whole frames in this stub
		 * (7 bytes at 4-byte frames reads 4), where the real TargetDataLine.read throws
		 * IllegalArgumentException; it also returns at once instead of blocking until len bytes
		 * have been read.
		 */
		public int read(byte[] b, int off, int len)
		{
			if(!isOpen())
				return 0;
			int frameSize = format.getFrameSize();
			int bytesPerSample = format.getSampleSizeInBits() / 8;
			int n = len - len % frameSize;
			long full = (1L << (format.getSampleSizeInBits() - 1)) - 1;
			
			for(int i = 0; i < n; i += frameSize, frame++)
			{
				long v = Math.round(Math.sin(2 * Math.PI * 440 * frame / format.getSampleRate()) * full / 2);
				if(format.getEncoding() == AudioFormat.Encoding.PCM_UNSIGNED)
					v += full + 1;
				for(int c = 0; c < format.getChannels(); c++)
					for(int k = 0; k < bytesPerSample; k++)
					{
						int shift = 8 * (format.isBigEndian() ? bytesPerSample - 1 - k : k);
						b[off + i + c * bytesPerSample + k] = (byte) (v >> shift);
					}
			}
			return n;
		}
	}
	
	/** The speaker: keeps every byte written to it. */
	public static class Speaker extends DeviceLine implements SourceDataLine
	{
		private final ByteArrayOutputStream played = new ByteArrayOutputStream();
		
		Speaker(Line.Info info)
		{
			super(info);
		}
		
		public int write(byte[] b, int off, int len)
		{
			if(len % format.getFrameSize() != 0)
				throw new IllegalArgumentException("Not a whole number of frames: " + len);
			synchronized(played)
			{
				played.write(b, off, len);
			}
			return len;
		}
		
		/** The bytes played so far. */
		public byte[] played()
		{
			synchronized(played)
			{
				return played.toByteArray();
			}
		}
	}
	
	/** What both lines share: open with a format, start and stop. */
	abstract static class DeviceLine implements DataLine
	{
		private final Line.Info info;
		protected AudioFormat format;
		private boolean open, running;
		
		DeviceLine(Line.Info info)
		{
			this.info = info;
			if(info instanceof DataLine.Info && ((DataLine.Info) info).getFormats().length > 0)
				format = ((DataLine.Info) info).getFormats()[0];
		}
		
		public void open(AudioFormat format, int bufferSize) { open(format); }
		public void open(AudioFormat format) { this.format = format; open = true; }
		public void open() { open = true; }
		public void close() { open = false; running = false; }
		public boolean isOpen() { return open; }
		public void start() { running = true; }
		public void stop() { running = false; }
		public boolean isRunning() { return running; }
		public boolean isActive() { return running; }
		public void drain() { }
		public void flush() { }
		public AudioFormat getFormat() { return format; }
		public Line.Info getLineInfo() { return info; }
		public int getBufferSize() { return AudioSystem.NOT_SPECIFIED; }
		/**
		 * Always 0 in this stub, whereas on a real line it is the number of bytes that can be read
		 * or written without blocking.
		 */
		public int available() { return 0; }
		/**
		 * Always 0 in this stub, whereas a real line counts the frames captured or rendered since
		 * it was opened.
		 */
		public int getFramePosition() { return 0; }
		public long getLongFramePosition() { return 0; }
		public long getMicrosecondPosition() { return 0; }
		public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
		public Control[] getControls() { return new Control[0]; }
		public boolean isControlSupported(Control.Type control) { return false; }
		public Control getControl(Control.Type control) { throw new IllegalArgumentException("No controls"); }
		/**
		 * Listeners are ignored in this stub, so no OPEN, CLOSE, START or STOP LineEvent is ever
		 * sent, unlike a real line.
		 */
		public void addLineListener(LineListener listener) { }
		public void removeLineListener(LineListener listener) { }
	}
}
