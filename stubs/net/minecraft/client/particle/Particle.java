// Stand-in for Minecraft 1.9.4 (host): a particle effect: its world, place, motion and colour.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class Particle
{
	public final World worldObj;
	public double posX, posY, posZ;
	public double motionX, motionY, motionZ;
	public float particleRed = 1.0F, particleGreen = 1.0F, particleBlue = 1.0F, particleAlpha = 1.0F;
	
	protected Particle(World world, double x, double y, double z)
	{
		this.worldObj = world;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}
	
	public Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		this(world, x, y, z);
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
	}
	
	@Override
	public String toString()
	{
		Class<?> c = getClass();
		while(c.isAnonymousClass()) c = c.getSuperclass();
		return c.getSimpleName() + "{" + posX + ", " + posY + ", " + posZ + "}";
	}
}
