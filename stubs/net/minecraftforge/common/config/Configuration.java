// Stand-in for Forge 1.9.4 (host): config file of categories holding typed, commented properties.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * File form, one category block after the other:
 * <pre>
 * ~CONFIG_VERSION: 1.1.6
 *
 * "Nuclear Reactor" {
 *     # comment
 *     D:"Max Temperature"=16000.0
 * }
 * </pre>
 */
public class Configuration
{
	private final File file;
	private final String definedConfigVersion;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
	/** Set when a category or property was added since the last load or save. */
	private boolean changed = false;

	public Configuration(File file, String configVersion)
	{
		this.file = file;
		this.definedConfigVersion = configVersion;
		load();
	}

	public File getConfigFile()
	{
		return file;
	}

	/** Reads the file, replacing what is held. A missing file leaves everything empty. */
	public void load()
	{
		categories.clear();
		changed = false;
		if(file == null || !file.isFile())
			return;
		try(BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)))
		{
			ConfigCategory current = null;
			String comment = null;
			// The ~CONFIG_VERSION line is skipped on load; Forge reads it back.
			for(String line = r.readLine(); line != null; line = r.readLine())
			{
				String t = line.trim();
				if(t.isEmpty())
					continue;
				if(t.startsWith("#"))
				{
					if(current != null)
					{
						String c = t.substring(1).trim();
						comment = comment == null ? c : comment + "\n" + c;
					}
					continue;
				}
				// A brace inside a category opens no child category here; Forge nests them.
				if(current == null && t.endsWith("{"))
				{
					current = getCategory(unquote(t.substring(0, t.length() - 1).trim()));
					comment = null;
					continue;
				}
				if(current != null && t.equals("}"))
				{
					current = null;
					continue;
				}
				if(current != null && t.length() > 2 && t.charAt(1) == ':')
				{
					Property.Type type = Property.Type.byId(t.charAt(0));
					String rest = t.substring(2);
					String key;
					String value;
					if(rest.startsWith("\""))
					{
						int end = rest.indexOf('"', 1);
						key = rest.substring(1, end);
						value = rest.substring(end + 1);
					}
					else
					{
						int eq = rest.indexOf('=');
						key = rest.substring(0, eq);
						value = rest.substring(eq);
					}
					value = value.startsWith("=") ? value.substring(1) : value;
					Property p = new Property(key, value, type);
					p.comment = comment;
					current.put(key, p);
					comment = null;
				}
			}
		}
		catch(IOException e)
		{
			throw new RuntimeException("Could not read config " + file, e);
		}
		changed = false;
	}

	/** Writes every category and property to the file and clears the changed state. */
	public void save()
	{
		if(file.getParentFile() != null)
			file.getParentFile().mkdirs();
		try(PrintWriter w = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)))
		{
			w.println("# Configuration file");
			w.println();
			if(definedConfigVersion != null)
			{
				w.println("~CONFIG_VERSION: " + definedConfigVersion);
				w.println();
			}
			// Categories go out in the order added; Forge sorts them by name.
			for(ConfigCategory cat : categories.values())
			{
				w.println("\"" + cat.getName() + "\" {");
				boolean first = true;
				for(Property p : cat.values())
				{
					if(!first)
						w.println();
					first = false;
					if(p.comment != null)
						for(String c : p.comment.split("\n"))
							w.println("    # " + c);
					w.println("    " + p.getType().id + ":\"" + p.getName() + "\"=" + p.getString());
				}
				w.println("}");
				w.println();
			}
		}
		catch(IOException e)
		{
			throw new RuntimeException("Could not write config " + file, e);
		}
		changed = false;
	}

	/** True when anything was added since the last load or save. */
	public boolean hasChanged()
	{
		return changed;
	}

	public Set<String> getCategoryNames()
	{
		return categories.keySet();
	}

	/** Returns the category, adding an empty one if it does not exist. */
	public ConfigCategory getCategory(String category)
	{
		ConfigCategory cat = categories.get(category);
		if(cat == null)
		{
			cat = new ConfigCategory(category);
			categories.put(category, cat);
			changed = true;
		}
		return cat;
	}

	/** Returns the property, adding it with the default value if missing. */
	public Property get(String category, String key, String defaultValue, String comment, Property.Type type)
	{
		ConfigCategory cat = getCategory(category);
		Property p = cat.get(key);
		if(p == null)
		{
			p = new Property(key, defaultValue, type);
			cat.put(key, p);
			changed = true;
		}
		if(comment != null)
			p.comment = comment;
		return p;
	}

	public Property get(String category, String key, String defaultValue, String comment)
	{
		return get(category, key, defaultValue, comment, Property.Type.STRING);
	}

	public Property get(String category, String key, boolean defaultValue, String comment)
	{
		return get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
	{
		Property p = get(category, name, defaultValue, comment + " [default: " + defaultValue + "]");
		return p.getBoolean(defaultValue);
	}

	public String getString(String name, String category, String defaultValue, String comment)
	{
		Property p = get(category, name, defaultValue, comment + " [default: " + defaultValue + "]");
		return p.getString();
	}

	/** The stored value kept within minValue and maxValue; the default if it does not parse. */
	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment)
	{
		Property p = get(category, name, Float.toString(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]", Property.Type.DOUBLE);
		float value;
		try
		{
			value = Float.parseFloat(p.getString().trim());
		}
		catch(NumberFormatException e)
		{
			value = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, value));
	}

	private static String unquote(String s)
	{
		if(s.length() >= 2 && s.startsWith("\"") && s.endsWith("\""))
			return s.substring(1, s.length() - 1);
		return s;
	}

	/** The file's absolute path. */
	@Override
	public String toString()
	{
		return file.getAbsolutePath();
	}
}
