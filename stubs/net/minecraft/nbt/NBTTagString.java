// Stand-in for Minecraft 1.9.4 (host): NBT string tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	private String data;

	public NBTTagString(String data)
	{
		if(data == null)
			throw new NullPointerException("Null string not allowed");
		this.data = data;
	}

	@Override
	public byte getId()
	{
		return 8;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagString(data);
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		out.writeUTF(data);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		// Reads without any size accounting, unlike the game, which charges each string against an
		// NBTSizeTracker.
		data = in.readUTF();
	}

	public String getString()
	{
		return data;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagString && ((NBTTagString) o).data.equals(data);
	}

	@Override
	public int hashCode()
	{
		return data.hashCode();
	}

	@Override
	public String toString()
	{
		return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
