// Stand-in for Minecraft 1.9.4 (host): an entity with a world, position, motion and UUID.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** No physics: position and motion are plain data; onUpdate does nothing for a plain entity. */
public class Entity implements ICommandSender
{
	// worldObj
	public World field_70170_p;
	// posX
	public double field_70165_t;
	// posY
	public double field_70163_u;
	// posZ
	public double field_70161_v;
	// motionX
	public double field_70159_w;
	// motionY
	public double field_70181_x;
	// motionZ
	public double field_70179_y;
	// rotationYaw
	public float field_70177_z;
	public boolean isDead;
	protected UUID entityUniqueID = UUID.randomUUID();
	private boolean sneaking;

	public Entity(World world)
	{
		this.field_70170_p = world;
	}

	/** Called by the world once per tick while alive. */
	public void onUpdate()
	{
	}

	// getUniqueID
	public UUID func_110124_au()
	{
		return entityUniqueID;
	}

	// setPosition
	public void func_70107_b(double x, double y, double z)
	{
		// Minecraft also moves the bounding box, which this stub lacks.
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	// setPositionAndUpdate
	public void func_70634_a(double x, double y, double z)
	{
		func_70107_b(x, y, z);
	}

	// setVelocity
	public void func_70016_h(double x, double y, double z)
	{
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
	}

	// getPosition: the block the entity is in
	public BlockPos func_180425_c()
	{
		return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
	}

	// getDistance
	public float func_70011_f(double x, double y, double z)
	{
		return (float) Math.sqrt(func_70092_e(x, y, z));
	}

	// getDistanceSq
	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	// getDistanceSq to the block position's coordinates
	public double func_174818_b(BlockPos pos)
	{
		return func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	// isSneaking
	public boolean func_70093_af()
	{
		return sneaking;
	}

	public void setSneaking(boolean sneaking)
	{
		this.sneaking = sneaking;
	}

	// setDead
	public void func_70106_y()
	{
		this.isDead = true;
	}

	// getName
	@Override
	public String func_70005_c_()
	{
		// Minecraft gives the custom or translated entity name; here the class name.
		return getClass().getSimpleName();
	}

	// addChatMessage; a plain entity ignores chat
	@Override
	public void func_145747_a(ITextComponent component)
	{
	}
}
