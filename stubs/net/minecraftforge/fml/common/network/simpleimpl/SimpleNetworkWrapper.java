// Stand-in for Forge 1.9.4 (host): a message channel, delivered in process between the two sides.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Single player: the one client is Minecraft.getMinecraft() with its player, the server is this
 * process. Sending encodes the message with toBytes into a netty buffer behind its discriminator
 * byte, decodes a fresh instance with fromBytes and calls the handler registered for the
 * receiving side. A non-null answer from the handler goes back the other way the same way.
 * The one client stands in for every player's client: a message sent to any player is handled
 * there, and its Delivery names the player it was sent to.
 */
public class SimpleNetworkWrapper
{
	/** A message as it passed the channel, for a run to read. */
	public static final class Delivery
	{
		public final Side receivingSide;
		public final IMessage message;
		/** The player sendTo addressed; null for other sends. */
		public final EntityPlayerMP player;

		Delivery(Side receivingSide, IMessage message, EntityPlayerMP player)
		{
			this.receivingSide = receivingSide;
			this.message = message;
			this.player = player;
		}
	}

	public final String channelName;
	/** Message class by discriminator, and back. */
	public final Map<Integer, Class<? extends IMessage>> messageTypes = new HashMap<Integer, Class<? extends IMessage>>();
	public final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<Class<? extends IMessage>, Integer>();
	/** One handler instance per message class, for each receiving side. */
	public final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<?, ?>>> handlers = new EnumMap<Side, Map<Class<? extends IMessage>, IMessageHandler<?, ?>>>(Side.class);
	/** The last messages delivered (at most 1000), decoded, in order. */
	public final List<Delivery> delivered = Collections.synchronizedList(new ArrayList<Delivery>());

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
		handlers.put(Side.CLIENT, new HashMap<Class<? extends IMessage>, IMessageHandler<?, ?>>());
		handlers.put(Side.SERVER, new HashMap<Class<? extends IMessage>, IMessageHandler<?, ?>>());
		NetworkRegistry.INSTANCE.channels.put(channelName, this);
	}

	/** Creates one instance of the handler class to handle the message type received on side. */
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		try
		{
			registerMessage(messageHandler.newInstance(), requestMessageType, discriminator, side);
		}
		catch(InstantiationException | IllegalAccessException e)
		{
			throw new RuntimeException("Cannot create message handler " + messageHandler.getName(), e);
		}
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		Class<? extends IMessage> known = messageTypes.get(discriminator);
		if(known != null && known != requestMessageType)
			throw new IllegalArgumentException("Discriminator " + discriminator + " is taken by " + known.getName());
		messageTypes.put(discriminator, requestMessageType);
		discriminators.put(requestMessageType, discriminator);
		handlers.get(side).put(requestMessageType, messageHandler);
	}

	/** To the player's client. */
	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		deliver(message, Side.CLIENT, null, player);
	}

	/** To the clients whose player is in the point's dimension within its range. */
	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
	{
		EntityPlayer p = clientPlayer();
		if(p == null || p.field_70170_p == null || p.field_70170_p.field_73011_w == null)
			return;
		if(p.field_70170_p.field_73011_w.getDimension() != point.dimension)
			return;
		double dx = p.field_70165_t - point.x;
		double dy = p.field_70163_u - point.y;
		double dz = p.field_70161_v - point.z;
		if(dx * dx + dy * dy + dz * dz < point.range * point.range)
			deliver(message, Side.CLIENT, null);
	}

	/** From the client's player to the server. */
	public void sendToServer(IMessage message)
	{
		EntityPlayer p = clientPlayer();
		// The handler is null whenever the client player is no EntityPlayerMP; in Forge the server
		// side always gets the sender's connection.
		deliver(message, Side.SERVER, p instanceof EntityPlayerMP ? ((EntityPlayerMP) p).field_71135_a : null);
	}

	private static EntityPlayer clientPlayer()
	{
		Minecraft mc = Minecraft.func_71410_x();
		return mc == null ? null : mc.field_71439_g;
	}

	private void deliver(IMessage message, Side receivingSide, NetHandlerPlayServer serverHandler)
	{
		deliver(message, receivingSide, serverHandler, null);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void deliver(IMessage message, Side receivingSide, NetHandlerPlayServer serverHandler, EntityPlayerMP to)
	{
		Integer discriminator = discriminators.get(message.getClass());
		if(discriminator == null)
			throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + channelName);

		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);

		Class<? extends IMessage> type = messageTypes.get((int) buf.readUnsignedByte());
		IMessage received;
		try
		{
			received = type.newInstance();
		}
		catch(InstantiationException | IllegalAccessException e)
		{
			throw new RuntimeException("Cannot create message " + type.getName(), e);
		}
		received.fromBytes(buf);
		buf.release();
		synchronized(delivered)
		{
			delivered.add(new Delivery(receivingSide, received, to));
			if(delivered.size() > 1000)
				delivered.remove(0);
		}

		IMessageHandler handler = handlers.get(receivingSide).get(type);
		if(handler == null)
			return;
		// Runs the handler at once on the sending thread; Forge calls it later on a netty network
		// thread.
		IMessage reply = handler.onMessage(received, new MessageContext(serverHandler, receivingSide));
		if(reply == null)
			return;
		if(receivingSide == Side.SERVER)
			deliver(reply, Side.CLIENT, null);
		else
		{
			EntityPlayer p = clientPlayer();
			deliver(reply, Side.SERVER, p instanceof EntityPlayerMP ? ((EntityPlayerMP) p).field_71135_a : null);
		}
	}
}
