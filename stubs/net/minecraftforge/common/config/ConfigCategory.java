// Stand-in for Forge 1.9.4 (host): a named group of config properties.
package net.minecraftforge.common.config;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory
{
	private final String name;
	/** Properties by name, in the order they were first read or asked for. */
	final Map<String, Property> properties = new LinkedHashMap<String, Property>();

	public ConfigCategory(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public Property get(String key)
	{
		return properties.get(key);
	}

	public Collection<Property> values()
	{
		return properties.values();
	}

	void put(String key, Property property)
	{
		properties.put(key, property);
	}

	@Override
	public String toString()
	{
		return name;
	}
}
