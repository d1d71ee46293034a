package valnevia.machpcraft.net.pkt;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;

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
	public String channel;
	public String exclude;

	@Override public IMessage onMessage(final PacketWalkeyTalkey message, MessageContext ctx)
	{
		if(ctx.side == Side.CLIENT)
		{
			new Thread()
			{
				@Override public void run()
				{
					ByteArrayInputStream soundStream = new ByteArrayInputStream(message.sound);
					MicrophoneSetup.playMic(soundStream);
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
		else WalkeyData.streamAudio(message.sound, message.channel, message.exclude);
		
		return null;
	}

	@Override public void fromBytes(ByteBuf buf)
	{
		sound = NetUtil.readByteArray(buf);
		if(buf.readBoolean()) channel = new String(NetUtil.readByteArray(buf));
		if(buf.readBoolean()) exclude = new String(NetUtil.readByteArray(buf));
	}

	@Override public void toBytes(ByteBuf buf)
	{
		NetUtil.writeByteArray(sound, buf);
		if(channel != null)
		{
			buf.writeBoolean(true);
			NetUtil.writeByteArray(channel.getBytes(), buf);
		}
		else buf.writeBoolean(false);
		if(exclude != null)
		{
			buf.writeBoolean(true);
			NetUtil.writeByteArray(exclude.getBytes(), buf);
		}
		else buf.writeBoolean(false);
	}
}
