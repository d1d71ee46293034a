// Stand-in for Minecraft 1.9.4 (host): a living entity.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity
{
	protected final Random rand = new Random();

	public EntityLivingBase(World world)
	{
		super(world);
	}

	// getRNG
	public Random func_70681_au()
	{
		return rand;
	}
}
