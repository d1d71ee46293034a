// Stand-in for Minecraft 1.9.4 (host): NBT short tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive
{
	private short data;

	public NBTTagShort(short data)
	{
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return 2;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagShort(data);
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		out.writeShort(data);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		data = in.readShort();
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
		return o instanceof NBTTagShort && ((NBTTagShort) o).data == data;
	}

	@Override
	public int hashCode()
	{
		return Short.hashCode(data);
	}

	@Override
	public String toString()
	{
		return data + "s";
	}
}
