// Stand-in for Minecraft 1.9.4 (host): NBT int array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
	private int[] data;

	public NBTTagIntArray(int[] data)
	{
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return 11;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagIntArray(data.clone());
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		for(int i : data)
			out.writeInt(i);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		// Reads the length and the ints without any size limit, unlike the game, which charges
		// each array against an NBTSizeTracker.
		data = new int[in.readInt()];
		for(int i = 0; i < data.length; i++)
			data[i] = in.readInt();
	}

	public int[] getIntArray()
	{
		return data;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).data, data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(data);
	}

	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder("[");
		for(int i = 0; i < data.length; i++)
			b.append(i > 0 ? "," : "").append(data[i]);
		return b.append("]").toString();
	}
}
