// Stand-in for Minecraft 1.9.4 (host): a network connection; in process it carries nothing itself.
package net.minecraft.network;

public class NetworkManager
{
}
