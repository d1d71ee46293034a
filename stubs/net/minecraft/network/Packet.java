// Stand-in for Minecraft 1.9.4 (host): a packet sent over a connection.
package net.minecraft.network;

public interface Packet
{
}
