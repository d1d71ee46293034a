/*
 * Teleporter for a server world whose func_85188_a override does no work and always returns true.
 */
package valnevia.machpcraft.intr.builtin;

import net.minecraft.entity.Entity;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class EmptyTp extends Teleporter
{
	public EmptyTp(WorldServer ws)
	{
		super(ws);
	}

	@Override
	public boolean func_85188_a(Entity entity)
	{
		return true;
	}
}
