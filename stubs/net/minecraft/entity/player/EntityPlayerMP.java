// Stand-in for Minecraft 1.9.4 (host): the server's player, with its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer
{
	// connection
	public NetHandlerPlayServer field_71135_a;
	/** Breaks blocks for this player (tryHarvestBlock). */
	public final PlayerInteractionManager interactionManager = new PlayerInteractionManager(this);

	/** Creates the player in the world with a connection; PlayerList.playerLoggedIn brings it into the game. */
	public EntityPlayerMP(MinecraftServer server, WorldServer world, String name)
	{
		// Minecraft makes the connection at login, not here.
		super(world, name);
		new NetHandlerPlayServer(this);
	}

	// getServerWorld
	public WorldServer func_71121_q()
	{
		return (WorldServer) field_70170_p;
	}
}
