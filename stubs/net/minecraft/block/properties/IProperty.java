// Stand-in for Minecraft 1.9.4 (host): a named block state property with a fixed set of values.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>>
{
	String getName();

	Collection<T> getAllowedValues();

	Class<T> getValueClass();
}
