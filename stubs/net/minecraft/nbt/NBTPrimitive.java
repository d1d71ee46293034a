// Stand-in for Minecraft 1.9.4 (host): the numeric NBT tags (byte, short, int, long, float, double).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** One class for the six numeric tag types; the type id says which. */
public class NBTPrimitive extends NBTBase
{
	private final byte id;
	private Number data;

	public NBTPrimitive(byte id, Number data)
	{
		this.id = id;
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return id;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTPrimitive(id, data);
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		switch(id)
		{
			case 1: out.writeByte(data.byteValue()); break;
			case 2: out.writeShort(data.shortValue()); break;
			case 3: out.writeInt(data.intValue()); break;
			case 4: out.writeLong(data.longValue()); break;
			case 5: out.writeFloat(data.floatValue()); break;
			default: out.writeDouble(data.doubleValue());
		}
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		switch(id)
		{
			case 1: data = in.readByte(); break;
			case 2: data = in.readShort(); break;
			case 3: data = in.readInt(); break;
			case 4: data = in.readLong(); break;
			case 5: data = in.readFloat(); break;
			default: data = in.readDouble();
		}
	}

	public long getLong()
	{
		return data.longValue();
	}

	/**
	 * For float and double tags this truncates, where the game floors: -1.5 gives -1, not -2.
	 */
	public int getInt()
	{
		return data.intValue();
	}

	public short getShort()
	{
		return data.shortValue();
	}

	public byte getByte()
	{
		return data.byteValue();
	}

	public double getDouble()
	{
		return data.doubleValue();
	}

	public float getFloat()
	{
		return data.floatValue();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && ((NBTPrimitive) o).data.equals(data);
	}

	@Override
	public int hashCode()
	{
		return data.hashCode();
	}

	/**
	 * This prints only the bare number; the game adds a type suffix such as b or L.
	 */
	@Override
	public String toString()
	{
		return data.toString();
	}
}
