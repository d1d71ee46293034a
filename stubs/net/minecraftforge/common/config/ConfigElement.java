// Stand-in for Forge 1.9.4 (host): a category or property as listed by the config screen.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigElement
{
	private final ConfigCategory category;
	private final Property property;

	public ConfigElement(ConfigCategory category)
	{
		this.category = category;
		this.property = null;
	}

	public ConfigElement(Property property)
	{
		this.category = null;
		this.property = property;
	}

	public boolean isProperty()
	{
		return property != null;
	}

	public String getName()
	{
		return isProperty() ? property.getName() : category.getName();
	}

	/** The property's current value, or null for a category. */
	public String get()
	{
		return isProperty() ? property.getString() : null;
	}

	/** One element per property of a category; a property has none. */
	public List<ConfigElement> getChildElements()
	{
		List<ConfigElement> children = new ArrayList<ConfigElement>();
		if(!isProperty())
			for(Property p : category.values())
				children.add(new ConfigElement(p));
		return children;
	}
}
