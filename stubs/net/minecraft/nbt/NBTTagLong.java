// Stand-in for Minecraft 1.9.4 (host): NBT long tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive
{
	private long data;

	public NBTTagLong(long data)
	{
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return 4;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagLong(data);
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		out.writeLong(data);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		data = in.readLong();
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
		return o instanceof NBTTagLong && ((NBTTagLong) o).data == data;
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(data);
	}

	@Override
	public String toString()
	{
		return data + "L";
	}
}
