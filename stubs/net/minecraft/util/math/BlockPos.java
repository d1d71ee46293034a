// Stand-in for Minecraft 1.9.4 (host): an immutable block position.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i
{
	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	/** Floors each coordinate. */
	public BlockPos(double x, double y, double z)
	{
		super(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	public BlockPos add(int dx, int dy, int dz)
	{
		return dx == 0 && dy == 0 && dz == 0 ? this
				: new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
	}

	// offset: one block towards facing
	public BlockPos func_177972_a(EnumFacing facing)
	{
		return offset(facing, 1);
	}

	/** n blocks towards facing. */
	public BlockPos offset(EnumFacing facing, int n)
	{
		return add(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n);
	}

	// up
	public BlockPos func_177984_a()
	{
		return offset(EnumFacing.UP, 1);
	}

	// up (n blocks)
	public BlockPos func_177981_b(int n)
	{
		return offset(EnumFacing.UP, n);
	}

	// down (n blocks)
	public BlockPos func_177979_c(int n)
	{
		return offset(EnumFacing.DOWN, n);
	}

	// north (n blocks)
	public BlockPos func_177964_d(int n)
	{
		return offset(EnumFacing.NORTH, n);
	}

	// south (n blocks)
	public BlockPos func_177970_e(int n)
	{
		return offset(EnumFacing.SOUTH, n);
	}

	// west (n blocks)
	public BlockPos func_177985_f(int n)
	{
		return offset(EnumFacing.WEST, n);
	}

	// east (n blocks)
	public BlockPos func_177965_g(int n)
	{
		return offset(EnumFacing.EAST, n);
	}
}
