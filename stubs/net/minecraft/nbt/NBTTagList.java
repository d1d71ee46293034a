// Stand-in for Minecraft 1.9.4 (host): NBT list tag, all elements of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	/** Element type id; 0 while the list is empty and untyped. */
	private byte tagType = 0;

	@Override
	public byte getId()
	{
		return 9;
	}

	// appendTag
	public void func_74742_a(NBTBase tag)
	{
		if(tag == null)
			throw new IllegalArgumentException("Invalid null NBT value");
		if(tagType == 0)
			tagType = tag.getId();
		else if(tagType != tag.getId())
			return; // a list holds one element type only; other types are not added
		tagList.add(tag);
	}

	// getCompoundTagAt
	public NBTTagCompound func_150305_b(int i)
	{
		if(i >= 0 && i < tagList.size() && tagList.get(i) instanceof NBTTagCompound)
			return (NBTTagCompound) tagList.get(i);
		return new NBTTagCompound();
	}

	// tagCount
	public int func_74745_c()
	{
		return tagList.size();
	}

	public byte getTagType()
	{
		return tagType;
	}

	@Override
	public NBTBase copy()
	{
		NBTTagList l = new NBTTagList();
		l.tagType = tagType;
		for(NBTBase t : tagList)
			l.tagList.add(t.copy());
		return l;
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		// Writes the stored type as it is, unlike the game, which writes 0 for an empty list and
		// otherwise the first element's id.
		out.writeByte(tagType);
		out.writeInt(tagList.size());
		for(NBTBase t : tagList)
			t.writePayload(out);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		tagType = in.readByte();
		int n = in.readInt();
		tagList = new ArrayList<NBTBase>();
		for(int i = 0; i < n; i++)
		{
			NBTBase t = createNewByType(tagType);
			t.readPayload(in);
			tagList.add(t);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagList && ((NBTTagList) o).tagType == tagType
				&& ((NBTTagList) o).tagList.equals(tagList);
	}

	@Override
	public int hashCode()
	{
		return tagList.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder("[");
		for(int i = 0; i < tagList.size(); i++)
			b.append(i > 0 ? "," : "").append(i).append(':').append(tagList.get(i));
		return b.append("]").toString();
	}
}
