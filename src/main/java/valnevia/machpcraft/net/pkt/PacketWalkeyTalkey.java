/*
 * Relays recorded voice audio between radios. A message received on the server holds the audio and
 * optional channel and exclude strings, and is handed on the server thread to WalkeyData, which
 * streams it on. A message received on a client is played through the microphone helper. The audio
 * travels as a byte array through NetUtil, and each string as a presence flag followed by its
 * UTF-8 bytes.
 */
package valnevia.machpcraft.net.pkt;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import valnevia.common.utils.MicrophoneSetup;
import valnevia.machpcraft.common.walkeytalkey.WalkeyData;
import valnevia.machpcraft.net.NetUtil;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketWalkeyTalkey implements IMessage, IMessageHandler<PacketWalkeyTalkey, IMessage>
{
	/** Audio data */
	public byte[] sound;
	/**
	 * Optional; null when not sent, and passed as is to WalkeyData.streamAudio.
	 */
	public String channel;
	/**
	 * Optional like channel; how it is used is decided by WalkeyData.streamAudio.
	 */
	public String exclude;

	@Override public IMessage onMessage(final PacketWalkeyTalkey message, MessageContext ctx)
	{
		if(ctx.side == Side.CLIENT)
		{
			// Playback runs on a new thread for each message, so the handler returns without
			// waiting for it.
			new Thread()
			{
				@Override public void run()
				{
					ByteArrayInputStream soundStream = new ByteArrayInputStream(message.sound);
					MicrophoneSetup.playMic(soundStream);
					// A failure to close the stream is ignored, since playback has already been
					// called by then.
					try
					{
						soundStream.close();
					}
					catch(Throwable e)
					{
					}
				}
			}.start();
		}
		// Streamed on the server thread, where the list of radios is kept.
		else ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(new Runnable()
		{
			@Override public void run()
			{
				WalkeyData.streamAudio(message.sound, message.channel, message.exclude);
			}
		});
		
		return null;
	}

	@Override public void fromBytes(ByteBuf buf)
	{
		sound = NetUtil.readByteArray(buf);
		// The flag comes before each string so that a null survives the trip; an absent string
		// stays null.
		if(buf.readBoolean()) channel = new String(NetUtil.readByteArray(buf), StandardCharsets.UTF_8);
		if(buf.readBoolean()) exclude = new String(NetUtil.readByteArray(buf), StandardCharsets.UTF_8);
	}

	@Override public void toBytes(ByteBuf buf)
	{
		NetUtil.writeByteArray(sound, buf);
		if(channel != null)
		{
			buf.writeBoolean(true);
			NetUtil.writeByteArray(channel.getBytes(StandardCharsets.UTF_8), buf);
		}
		else buf.writeBoolean(false);
		if(exclude != null)
		{
			buf.writeBoolean(true);
			NetUtil.writeByteArray(exclude.getBytes(StandardCharsets.UTF_8), buf);
		}
		else buf.writeBoolean(false);
	}
}
