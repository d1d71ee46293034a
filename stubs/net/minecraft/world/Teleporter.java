// Stand-in for Minecraft 1.9.4 (host): places an entity arriving in a world through a dimension change.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Teleporter
{
	public Teleporter(WorldServer world)
	{
	}

	// makePortal; the host builds no portal, PlayerList calls this when a player arrives
	public boolean func_85188_a(Entity entity)
	{
		return true;
	}
}
