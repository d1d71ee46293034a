// Stand-in for Minecraft 1.9.4 (host): an axis-aligned box.
package net.minecraft.util.math;

public class AxisAlignedBB
{
	public final double minX;
	public final double minY;
	public final double minZ;
	public final double maxX;
	public final double maxY;
	public final double maxZ;

	/** The two corners may be given in any order. */
	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.minX = Math.min(x1, x2);
		this.minY = Math.min(y1, y2);
		this.minZ = Math.min(z1, z2);
		this.maxX = Math.max(x1, x2);
		this.maxY = Math.max(y1, y2);
		this.maxZ = Math.max(z1, z2);
	}

	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof AxisAlignedBB))
			return false;
		AxisAlignedBB b = (AxisAlignedBB) o;
		return b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY
				&& b.maxZ == maxZ;
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode(minX) ^ Double.hashCode(minY) * 3 ^ Double.hashCode(minZ) * 7
				^ Double.hashCode(maxX) * 11 ^ Double.hashCode(maxY) * 13 ^ Double.hashCode(maxZ) * 17;
	}

	@Override
	public String toString()
	{
		return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
	}
}
