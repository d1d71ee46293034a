// Stand-in for Forge 1.9.4 (host): where a message was received.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext
{
	/** The side that received the message. */
	public final Side side;
	private final NetHandlerPlayServer serverHandler;

	/** serverHandler is the sending player's connection for a message received by the server. */
	public MessageContext(NetHandlerPlayServer serverHandler, Side side)
	{
		this.serverHandler = serverHandler;
		this.side = side;
	}

	/** The sending player's connection on the server side; null on the client side. */
	public NetHandlerPlayServer getServerHandler()
	{
		return serverHandler;
	}
}
