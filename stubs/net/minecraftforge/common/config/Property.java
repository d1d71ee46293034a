// Stand-in for Forge 1.9.4 (host): one named value of a config category.
package net.minecraftforge.common.config;

public class Property
{
	/** Kind of value, written as the letter before the name in the file. */
	public enum Type
	{
		STRING('S'), BOOLEAN('B'), DOUBLE('D');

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
			// Forge's 'I:' integer lines fall back to string here.
			return STRING;
		}
	}

	private final String name;
	private String value;
	public String comment;
	private final Type type;

	public Property(String name, String value, Type type)
	{
		this.name = name;
		this.value = value;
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

	public boolean getBoolean(boolean _default)
	{
		if("true".equalsIgnoreCase(value))
			return true;
		if("false".equalsIgnoreCase(value))
			return false;
		return _default;
	}
}
