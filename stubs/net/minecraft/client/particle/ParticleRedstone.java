// Stand-in for Minecraft 1.9.4 (host): redstone dust particle in a given colour.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class ParticleRedstone extends Particle
{
	public ParticleRedstone(World world, double x, double y, double z, float red, float green, float blue)
	{
		super(world, x, y, z);
	}
}
