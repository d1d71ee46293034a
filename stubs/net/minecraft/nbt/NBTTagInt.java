// Stand-in for Minecraft 1.9.4 (host): NBT int tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive
{
	private int data;

	public NBTTagInt(int data)
	{
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return 3;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagInt(data);
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		out.writeInt(data);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		data = in.readInt();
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
		return o instanceof NBTTagInt && ((NBTTagInt) o).data == data;
	}

	@Override
	public int hashCode()
	{
		return Integer.hashCode(data);
	}

	@Override
	public String toString()
	{
		return data + "";
	}
}
