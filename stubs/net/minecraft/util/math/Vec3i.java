// Stand-in for Minecraft 1.9.4 (host): an immutable integer x, y, z.
package net.minecraft.util.math;

public class Vec3i
{
	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// getX
	public int func_177958_n()
	{
		return x;
	}

	// getY
	public int func_177956_o()
	{
		return y;
	}

	// getZ
	public int func_177952_p()
	{
		return z;
	}

	// getDistance: straight-line distance to the point
	public double func_185332_f(int px, int py, int pz)
	{
		double dx = x - px;
		double dy = y - py;
		double dz = z - pz;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof Vec3i))
			return false;
		Vec3i v = (Vec3i) o;
		return v.x == x && v.y == y && v.z == z;
	}

	@Override
	public int hashCode()
	{
		return (y + z * 31) * 31 + x;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
