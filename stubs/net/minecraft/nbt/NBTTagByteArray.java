// Stand-in for Minecraft 1.9.4 (host): NBT byte array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
	private byte[] data;

	public NBTTagByteArray(byte[] data)
	{
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return 7;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagByteArray(data.clone());
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		out.write(data);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		data = new byte[in.readInt()];
		in.readFully(data);
	}

	public byte[] getByteArray()
	{
		return data;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagByteArray && Arrays.equals(((NBTTagByteArray) o).data, data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(data);
	}

	@Override
	public String toString()
	{
		return "[" + data.length + " bytes]";
	}
}
