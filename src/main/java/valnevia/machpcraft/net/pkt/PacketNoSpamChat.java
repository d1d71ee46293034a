package valnevia.machpcraft.net.pkt;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import valnevia.machpcraft.common.util.ChatUtil;
import valnevia.machpcraft.net.NetUtil;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Carries chat lines from the server to one player's client, where they replace the lines the
 * previous no-spam message showed.
 */
public class PacketNoSpamChat implements IMessage, IMessageHandler<PacketNoSpamChat, IMessage>
{
	/**
	 * A packet built without lines writes a count of 0.
	 */
	private String[] lines = new String[0];
	
	public PacketNoSpamChat()
	{
	}
	
	public PacketNoSpamChat(String... lines)
	{
		this.lines = lines;
	}
	
	@Override
	public IMessage onMessage(PacketNoSpamChat message, MessageContext ctx)
	{
		// Only the client shows the lines; the server has nothing to do with them.
		if(ctx.side == Side.CLIENT)
			ChatUtil.sendNoSpamClient(message.lines);
		// No reply packet.
		return null;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The line count comes first, then each line as a length-prefixed UTF-8 array.
		lines = new String[buf.readInt()];
		for(int i = 0; i < lines.length; ++i)
			lines[i] = new String(NetUtil.readByteArray(buf), StandardCharsets.UTF_8);
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(lines.length);
		for(String line : lines)
			NetUtil.writeByteArray((line == null ? "" : line).getBytes(StandardCharsets.UTF_8), buf);
	}
}
