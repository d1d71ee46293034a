package valnevia.machpcraft.client.particle;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleDigging;
import net.minecraft.world.World;

/**
 * A block breaking particle the proxy can build itself; the game's constructor is not public.
 */
public class ParticleExtendedDigging extends ParticleDigging
{
	/**
	 * Only forwards to the game's constructor and adds no behaviour of its own.
	 */
	public ParticleExtendedDigging(World world, double x, double y, double z, double dx, double dy, double dz, IBlockState state)
	{
		super(world, x, y, z, dx, dy, dz, state);
	}
}
