// Stand-in for Minecraft 1.9.4 (host): common base of the numeric NBT tags.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase
{
	public abstract long getLong();

	public abstract int getInt();

	public abstract short getShort();

	public abstract byte getByte();

	public abstract double getDouble();

	public abstract float getFloat();

	@Override
	public String toString()
	{
		return String.valueOf(getDouble());
	}
}
