// Stand-in for Minecraft 1.9.4 (host): an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	private ItemStack stack;

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		// Minecraft also gives the item a random motion; here it starts still.
		super(world);
		func_70107_b(x, y, z);
		this.stack = stack;
	}

	// getEntityItem
	public ItemStack func_92059_d()
	{
		return stack;
	}

	// setEntityItemStack
	public void func_92058_a(ItemStack stack)
	{
		this.stack = stack;
	}

	// setNoDespawn
	public void func_174873_u()
	{
	}
}
