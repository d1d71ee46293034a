// Stand-in for Forge 1.9.4 (host): one named value of a config category.
package net.minecraftforge.common.config;

public class Property
{
	/** Kind of value, written as the letter before the name in the file. */
	public enum Type
	{
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

		public final char id;

		Type(char id)
		{
			this.id = id;
		}

		public static Type byId(char id)
		{
			for(Type t : values())
				if(t.id == id)
					return t;
			return STRING;
		}
	}

	private final String name;
	private String value;
	private String defaultValue;
	public String comment;
	private final Type type;
	private boolean changed = false;

	public Property(String name, String value, Type type)
	{
		this.name = name;
		this.value = value;
		this.defaultValue = value;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public Type getType()
	{
		return type;
	}

	public String getString()
	{
		return value;
	}

	public String getDefault()
	{
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public boolean getBoolean(boolean _default)
	{
		if("true".equalsIgnoreCase(value))
			return true;
		if("false".equalsIgnoreCase(value))
			return false;
		return _default;
	}

	public int getInt(int _default)
	{
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch(NumberFormatException e)
		{
			return _default;
		}
	}

	public double getDouble(double _default)
	{
		try
		{
			return Double.parseDouble(value.trim());
		}
		catch(NumberFormatException e)
		{
			return _default;
		}
	}

	public void set(String value)
	{
		if(!this.value.equals(value))
			changed = true;
		this.value = value;
	}

	public void set(boolean value)
	{
		set(Boolean.toString(value));
	}

	public void set(int value)
	{
		set(Integer.toString(value));
	}

	public void set(double value)
	{
		set(Double.toString(value));
	}

	public boolean hasChanged()
	{
		return changed;
	}

	void resetChangedState()
	{
		changed = false;
	}

	void markChanged()
	{
		changed = true;
	}
}
