// Stand-in for Minecraft 1.9.4 (host): the players connected to the server.
package net.minecraft.server.management;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class PlayerList
{
	private final MinecraftServer server;
	private final List<EntityPlayerMP> players = new CopyOnWriteArrayList<EntityPlayerMP>();

	public PlayerList(MinecraftServer server)
	{
		this.server = server;
	}

	/** Adds the player to the list and spawns it into its world. */
	public void playerLoggedIn(EntityPlayerMP player)
	{
		if(!players.contains(player))
			players.add(player);
		player.field_70170_p.func_72838_d(player);
	}

	/** Removes the player from the list and from its world. */
	public void playerLoggedOut(EntityPlayerMP player)
	{
		players.remove(player);
		player.field_70170_p.removeEntity(player);
	}

	// getPlayerList
	public List<EntityPlayerMP> func_181057_v()
	{
		return players;
	}

	// getPlayerByUUID
	public EntityPlayerMP func_177451_a(UUID uuid)
	{
		for(EntityPlayerMP player : players)
			if(player.func_110124_au().equals(uuid))
				return player;
		return null;
	}

	// getPlayerByUsername
	public EntityPlayerMP func_152612_a(String name)
	{
		for(EntityPlayerMP player : players)
			if(player.func_70005_c_().equalsIgnoreCase(name))
				return player;
		return null;
	}

	// getAllUsernames
	public String[] func_72369_d()
	{
		String[] names = new String[players.size()];
		for(int i = 0; i < names.length; i++)
			names[i] = players.get(i).func_70005_c_();
		return names;
	}

	/**
	 * Moves the player into the world of the dimension, keeping its coordinates, then lets the
	 * teleporter place it (its func_85188_a).
	 */
	public void transferPlayerToDimension(EntityPlayerMP player, int dimension, Teleporter teleporter)
	{
		WorldServer target = server.func_71218_a(dimension);
		// Coordinates stay as they are; Minecraft scales them by the dimensions' movement factors,
		// such as 8 for the Nether.
		player.field_70170_p.removeEntity(player);
		target.func_72838_d(player);
		if(teleporter != null)
			teleporter.func_85188_a(player);
	}
}
