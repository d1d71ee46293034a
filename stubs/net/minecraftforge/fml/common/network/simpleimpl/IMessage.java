// Stand-in for Forge 1.9.4 (host): a message of a SimpleNetworkWrapper channel.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage
{
	/** Reads the message's data back from the buffer (into a fresh instance). */
	void fromBytes(ByteBuf buf);

	/** Writes the message's data into the buffer. */
	void toBytes(ByteBuf buf);
}
