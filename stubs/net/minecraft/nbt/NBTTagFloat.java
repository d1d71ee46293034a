// Stand-in for Minecraft 1.9.4 (host): NBT float tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive
{
	private float data;

	public NBTTagFloat(float data)
	{
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return 5;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagFloat(data);
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		out.writeFloat(data);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		data = in.readFloat();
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
		return o instanceof NBTTagFloat && ((NBTTagFloat) o).data == data;
	}

	@Override
	public int hashCode()
	{
		return Float.hashCode(data);
	}

	@Override
	public String toString()
	{
		return data + "f";
	}
}
