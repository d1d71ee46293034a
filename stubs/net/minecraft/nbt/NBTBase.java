// Stand-in for Minecraft 1.9.4 (host): base of the typed NBT tree.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	/**
	 * Type ids: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list,
	 * 10 compound, 11 int[].
	 */
	public abstract byte getId();

	/** A deep copy of this tag. */
	public abstract NBTBase copy();

	/** Writes the payload only (no type id, no name). */
	abstract void writePayload(DataOutput out) throws IOException;

	/** Reads the payload written by writePayload. */
	abstract void readPayload(DataInput in) throws IOException;

	/** A new empty tag of the given type id. */
	public static NBTBase createNewByType(byte id)
	{
		switch(id)
		{
			case 1: return new NBTPrimitive((byte) 1, (byte) 0);
			case 2: return new NBTPrimitive((byte) 2, (short) 0);
			case 3: return new NBTPrimitive((byte) 3, 0);
			case 4: return new NBTPrimitive((byte) 4, 0L);
			case 5: return new NBTPrimitive((byte) 5, 0f);
			case 6: return new NBTPrimitive((byte) 6, 0d);
			case 7: return new NBTTagByteArray(new byte[0]);
			case 8: return new NBTTagString("");
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			case 11: return new NBTTagIntArray(new int[0]);
			// Unknown ids throw here; Minecraft returns null, and gives an end tag for id 0.
			default: throw new IllegalArgumentException("Unknown NBT type id " + id);
		}
	}
}
