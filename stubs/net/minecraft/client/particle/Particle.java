// Stand-in for Minecraft 1.9.4 (host): a particle effect (nothing is drawn).
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class Particle
{
	protected Particle(World world, double x, double y, double z)
	{
	}
	
	public Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
	}
}
