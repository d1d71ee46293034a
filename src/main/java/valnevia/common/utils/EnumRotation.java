/*
 * Defines four horizontal directions used as block-state property values; each serializes to its
 * lowercase constant name, and toString returns that same name.
 */
package valnevia.common.utils;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;

public enum EnumRotation implements IStringSerializable
{
	SOUTH,
	NORTH,
	EAST,
	WEST;

	/**
	 * Unlike the next two properties, this one takes EnumFacing values.
	 */
	public static final PropertyEnum EFACING = PropertyEnum.func_177709_a("efacing", EnumFacing.class);
	public static final PropertyEnum FACING = PropertyEnum.func_177709_a("facing", EnumRotation.class);
	public static final PropertyEnum ROTATION = PropertyEnum.func_177709_a("rotation", EnumRotation.class);

	public String func_176610_l()
	{
		return this.name().toLowerCase();
	}
	
	@Override
	public String toString()
	{
		return func_176610_l();
	}
}
