// Stand-in for Minecraft 1.9.4 (host): the six block faces, in D-U-N-S-W-E order.
package net.minecraft.util;

public enum EnumFacing implements IStringSerializable
{
	// x, y, z offset of the neighbouring block on that side; north is -z, east is +x
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0);

	// VALUES
	public static final EnumFacing[] field_82609_l = values();

	private final int offsetX;
	private final int offsetY;
	private final int offsetZ;

	private EnumFacing(int x, int y, int z)
	{
		this.offsetX = x;
		this.offsetY = y;
		this.offsetZ = z;
	}

	// getOpposite
	public EnumFacing func_176734_d()
	{
		// faces come in pairs: DOWN/UP, NORTH/SOUTH, WEST/EAST
		return values()[ordinal() ^ 1];
	}

	// getFrontOffsetX
	public int func_82601_c()
	{
		return offsetX;
	}

	// getFrontOffsetY
	public int func_96559_d()
	{
		return offsetY;
	}

	// getFrontOffsetZ
	public int func_82599_e()
	{
		return offsetZ;
	}

	// getName
	@Override
	public String func_176610_l()
	{
		return name().toLowerCase();
	}

	@Override
	public String toString()
	{
		return func_176610_l();
	}
}
