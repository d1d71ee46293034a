// Stand-in for Minecraft 1.9.4 (host): NBT double tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive
{
	private double data;

	public NBTTagDouble(double data)
	{
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return 6;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagDouble(data);
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		out.writeDouble(data);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		data = in.readDouble();
	}

	@Override
	public long getLong()
	{
		return (long) data;
	}

	@Override
	public int getInt()
	{
		return (int) data;
	}

	@Override
	public short getShort()
	{
		return (short) data;
	}

	@Override
	public byte getByte()
	{
		return (byte) data;
	}

	@Override
	public double getDouble()
	{
		return data;
	}

	@Override
	public float getFloat()
	{
		return (float) data;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagDouble && ((NBTTagDouble) o).data == data;
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode(data);
	}

	@Override
	public String toString()
	{
		return data + "d";
	}
}
