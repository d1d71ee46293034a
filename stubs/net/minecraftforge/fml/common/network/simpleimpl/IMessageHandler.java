// Stand-in for Forge 1.9.4 (host): handles a received message; a non-null answer is sent back.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
	REPLY onMessage(REQ message, MessageContext ctx);
}
