// Stand-in for Minecraft 1.9.4 (host): a block state property whose values are an enum's constants.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> implements IProperty<T>
{
	private final String name;
	private final Class<T> valueClass;
	private final Collection<T> allowedValues;

	/**
	 * Unlike Minecraft's, this accepts two values with the same name without throwing.
	 */
	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues)
	{
		this.name = name;
		this.valueClass = valueClass;
		this.allowedValues = Collections.unmodifiableCollection(allowedValues);
	}

	// create: a property allowing every constant of the enum
	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz)
	{
		return new PropertyEnum<T>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public Collection<T> getAllowedValues()
	{
		return allowedValues;
	}

	@Override
	public Class<T> getValueClass()
	{
		return valueClass;
	}

	@Override
	public String toString()
	{
		return name + allowedValues;
	}
}
