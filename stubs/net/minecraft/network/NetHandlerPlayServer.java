// Stand-in for Minecraft 1.9.4 (host): the server's connection to a player; keeps the packets sent to it.
package net.minecraft.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer
{
	public final MinecraftServer serverController;
	public final NetworkManager netManager;
	// playerEntity
	public EntityPlayerMP field_147369_b;
	/** Packets sent to the player, in order. */
	public final List<Packet> sentPackets = new CopyOnWriteArrayList<Packet>();

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManager, EntityPlayerMP player)
	{
		this.serverController = server;
		this.netManager = networkManager;
		this.field_147369_b = player;
		player.field_71135_a = this;
	}

	// sendPacket
	public void func_147359_a(Packet packet)
	{
		sentPackets.add(packet);
	}
}
