// Stand-in for Minecraft 1.9.4 (host): block-breaking particle, a bit of the broken block state.
package net.minecraft.client.particle;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ParticleDigging extends Particle
{
	public final IBlockState sourceState;
	public BlockPos sourcePos;
	
	protected ParticleDigging(World world, double x, double y, double z, double motionX, double motionY, double motionZ, IBlockState state)
	{
		super(world, x, y, z, motionX, motionY, motionZ);
		this.sourceState = state;
	}
	
	/** Records the position of the block the particle came from. */
	public ParticleDigging func_174846_a(BlockPos pos) // setBlockPos
	{
		this.sourcePos = pos;
		return this;
	}
}
