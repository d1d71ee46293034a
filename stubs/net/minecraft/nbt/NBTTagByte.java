// Stand-in for Minecraft 1.9.4 (host): NBT byte tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTPrimitive
{
	private byte data;

	public NBTTagByte(byte data)
	{
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return 1;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagByte(data);
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		out.writeByte(data);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		data = in.readByte();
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
		return o instanceof NBTTagByte && ((NBTTagByte) o).data == data;
	}

	@Override
	public int hashCode()
	{
		return Byte.hashCode(data);
	}

	@Override
	public String toString()
	{
		return data + "b";
	}
}
