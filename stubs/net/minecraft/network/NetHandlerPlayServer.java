// Stand-in for Minecraft 1.9.4 (host): the server's connection to a player; in process it carries nothing.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * sendPacket drops every packet here; Minecraft sends it to the client.
 */
public class NetHandlerPlayServer
{
	// playerEntity
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(EntityPlayerMP player)
	{
		this.field_147369_b = player;
		player.field_71135_a = this;
	}

	// sendPacket
	public void func_147359_a(Packet packet)
	{
	}
}
