// Stand-in for Minecraft 1.9.4 (host): NBT compound tag, a map from names to tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase
{
	/**
	 * This keeps insertion order, so writes and toString follow it; the game's compound uses a
	 * plain hash map with no set order.
	 */
	private Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	@Override
	public byte getId()
	{
		return 10;
	}

	// setTag
	public void func_74782_a(String key, NBTBase value)
	{
		if(value == null)
			throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		tagMap.put(key, value);
	}

	// setByte
	public void func_74774_a(String key, byte value)
	{
		tagMap.put(key, new NBTPrimitive((byte) 1, value));
	}

	// setShort
	public void func_74777_a(String key, short value)
	{
		tagMap.put(key, new NBTPrimitive((byte) 2, value));
	}

	// setInteger
	public void func_74768_a(String key, int value)
	{
		tagMap.put(key, new NBTPrimitive((byte) 3, value));
	}

	// setLong
	public void func_74772_a(String key, long value)
	{
		tagMap.put(key, new NBTPrimitive((byte) 4, value));
	}

	// setUniqueId: kept as two longs, key + "Most" and key + "Least"
	public void func_186854_a(String key, UUID value)
	{
		func_74772_a(key + "Most", value.getMostSignificantBits());
		func_74772_a(key + "Least", value.getLeastSignificantBits());
	}

	// getUniqueId
	public UUID func_186857_a(String key)
	{
		return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
	}

	// setFloat
	public void func_74776_a(String key, float value)
	{
		tagMap.put(key, new NBTPrimitive((byte) 5, value));
	}

	// setDouble
	public void func_74780_a(String key, double value)
	{
		tagMap.put(key, new NBTPrimitive((byte) 6, value));
	}

	// setString
	public void func_74778_a(String key, String value)
	{
		tagMap.put(key, new NBTTagString(value));
	}

	// setByteArray
	public void func_74773_a(String key, byte[] value)
	{
		tagMap.put(key, new NBTTagByteArray(value));
	}

	// setIntArray
	public void func_74783_a(String key, int[] value)
	{
		tagMap.put(key, new NBTTagIntArray(value));
	}

	// setBoolean: kept as a byte, 1 or 0
	public void func_74757_a(String key, boolean value)
	{
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	// getTag
	public NBTBase func_74781_a(String key)
	{
		return tagMap.get(key);
	}

	/** Type id of the tag under key, 0 when absent. */
	public byte getTagId(String key)
	{
		NBTBase t = tagMap.get(key);
		return t == null ? 0 : t.getId();
	}

	// hasKey
	public boolean func_74764_b(String key)
	{
		return tagMap.containsKey(key);
	}

	// hasKey (with type); type 99 matches any numeric tag
	public boolean func_150297_b(String key, int type)
	{
		byte id = getTagId(key);
		if(id == type)
			return true;
		return type == 99 && id >= 1 && id <= 6;
	}

	private NBTPrimitive primitive(String key)
	{
		NBTBase t = tagMap.get(key);
		return t instanceof NBTPrimitive ? (NBTPrimitive) t : null;
	}

	// getByte
	public byte func_74771_c(String key)
	{
		NBTPrimitive p = primitive(key);
		return p == null ? 0 : p.getByte();
	}

	// getShort
	public short func_74765_d(String key)
	{
		NBTPrimitive p = primitive(key);
		return p == null ? 0 : p.getShort();
	}

	// getInteger
	public int func_74762_e(String key)
	{
		NBTPrimitive p = primitive(key);
		return p == null ? 0 : p.getInt();
	}

	// getLong
	public long func_74763_f(String key)
	{
		NBTPrimitive p = primitive(key);
		return p == null ? 0 : p.getLong();
	}

	// getFloat
	public float func_74760_g(String key)
	{
		NBTPrimitive p = primitive(key);
		return p == null ? 0 : p.getFloat();
	}

	// getDouble
	public double func_74769_h(String key)
	{
		NBTPrimitive p = primitive(key);
		return p == null ? 0 : p.getDouble();
	}

	// getString
	public String func_74779_i(String key)
	{
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagString ? ((NBTTagString) t).getString() : "";
	}

	// getByteArray
	public byte[] func_74770_j(String key)
	{
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagByteArray ? ((NBTTagByteArray) t).getByteArray() : new byte[0];
	}

	// getIntArray
	public int[] func_74759_k(String key)
	{
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagIntArray ? ((NBTTagIntArray) t).getIntArray() : new int[0];
	}

	// getCompoundTag: the stored compound, or a new empty one that is not stored
	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	// getTagList: the stored list if its elements have the given type (or it is empty), else a
	// new empty one
	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase t = tagMap.get(key);
		if(t instanceof NBTTagList)
		{
			NBTTagList l = (NBTTagList) t;
			if(l.func_74745_c() == 0 || l.getTagType() == type)
				return l;
		}
		return new NBTTagList();
	}

	// getBoolean
	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	// removeTag
	public void func_82580_o(String key)
	{
		tagMap.remove(key);
	}

	// hasNoTags
	public boolean func_82582_d()
	{
		return tagMap.isEmpty();
	}

	@Override
	public NBTTagCompound copy()
	{
		NBTTagCompound c = new NBTTagCompound();
		for(Map.Entry<String, NBTBase> e : tagMap.entrySet())
			c.tagMap.put(e.getKey(), e.getValue().copy());
		return c;
	}

	/** Writes the whole compound in binary form: type id, empty name, then the tags. */
	public void write(DataOutput out) throws IOException
	{
		out.writeByte(getId());
		out.writeUTF("");
		writePayload(out);
	}

	/** Reads a compound written by write. */
	public static NBTTagCompound read(DataInput in) throws IOException
	{
		byte id = in.readByte();
		if(id != 10)
			throw new IOException("Root tag must be a compound, got type " + id);
		in.readUTF();
		NBTTagCompound tag = new NBTTagCompound();
		tag.readPayload(in);
		return tag;
	}

	@Override
	void writePayload(DataOutput out) throws IOException
	{
		for(Map.Entry<String, NBTBase> e : tagMap.entrySet())
		{
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().writePayload(out);
		}
		out.writeByte(0);
	}

	@Override
	void readPayload(DataInput in) throws IOException
	{
		tagMap = new LinkedHashMap<String, NBTBase>();
		// There is no depth limit or size tracking here, unlike the game's reader, which rejects
		// nesting deeper than 512.
		for(byte id = in.readByte(); id != 0; id = in.readByte())
		{
			String key = in.readUTF();
			NBTBase t = createNewByType(id);
			t.readPayload(in);
			tagMap.put(key, t);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(tagMap);
	}

	@Override
	public int hashCode()
	{
		return tagMap.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder("{");
		boolean first = true;
		for(Map.Entry<String, NBTBase> e : tagMap.entrySet())
		{
			if(!first)
				b.append(',');
			first = false;
			b.append(e.getKey()).append(':').append(e.getValue());
		}
		return b.append('}').toString();
	}
}
