// Stand-in for Minecraft 1.9.4 (host): flame particle.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class ParticleFlame extends Particle
{
	public ParticleFlame(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		super(world, x, y, z, motionX, motionY, motionZ);
	}
}
