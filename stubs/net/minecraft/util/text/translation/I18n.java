// Stand-in for Minecraft 1.9.4 (host): translation from the en_US.lang files on the classpath.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

public class I18n
{
	private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_US\\.lang");
	private static Map<String, String> translations;

	// translateToLocal: the translation, or the key itself when there is none
	public static String func_74838_a(String key)
	{
		String value = table().get(key);
		return value == null ? key : value;
	}

	// translateToLocalFormatted: the translation used as a String.format pattern
	public static String func_74837_a(String key, Object... args)
	{
		String pattern = func_74838_a(key);
		// A failing pattern comes back unchanged here; Minecraft returns it prefixed with "Format
		// error: ".
		try
		{
			return String.format(pattern, args);
		}
		catch(IllegalFormatException e)
		{
			// a pattern that does not fit its arguments is shown as written
			return pattern;
		}
	}

	// translateToFallback: en_US is the only language here, so the same as func_74838_a
	public static String func_150826_b(String key)
	{
		return func_74838_a(key);
	}

	/**
	 * Reads every assets/<domain>/lang/en_US.lang reachable through the class loader (directories
	 * and jars), as key=value lines; lines starting with # are comments.
	 */
	private static synchronized Map<String, String> table()
	{
		if(translations != null)
			return translations;
		Map<String, String> map = new HashMap<String, String>();
		Set<String> seen = new HashSet<String>();
		ClassLoader loader = I18n.class.getClassLoader();
		try
		{
			Enumeration<URL> roots = loader.getResources("assets");
			while(roots.hasMoreElements())
			{
				URL root = roots.nextElement();
				if("file".equals(root.getProtocol()))
				{
					File[] domains = new File(root.toURI()).listFiles();
					if(domains != null)
						for(File domain : domains)
							readFile(new File(domain, "lang/en_US.lang"), seen, map);
				}
				else if("jar".equals(root.getProtocol()))
					readJar(((JarURLConnection) root.openConnection()).getJarFile(), seen, map);
			}
		}
		catch(Exception e)
		{
			// an unreadable root adds no translations
		}
		// also the plain class path entries, for jars listed without directory entries
		for(String entry : System.getProperty("java.class.path", "").split(File.pathSeparator))
		{
			File f = new File(entry);
			try
			{
				if(f.isDirectory())
				{
					File[] domains = new File(f, "assets").listFiles();
					if(domains != null)
						for(File domain : domains)
							readFile(new File(domain, "lang/en_US.lang"), seen, map);
				}
				else if(f.isFile() && f.getName().endsWith(".jar"))
					try(JarFile jar = new JarFile(f))
					{
						readJar(jar, seen, map);
					}
			}
			catch(IOException e)
			{
				// an unreadable class path entry adds no translations
			}
		}
		translations = map;
		return map;
	}

	private static void readFile(File lang, Set<String> seen, Map<String, String> map) throws IOException
	{
		if(lang.isFile() && seen.add(lang.getCanonicalPath()))
			try(InputStream in = new FileInputStream(lang))
			{
				read(in, map);
			}
	}

	private static void readJar(JarFile jar, Set<String> seen, Map<String, String> map) throws IOException
	{
		Enumeration<JarEntry> entries = jar.entries();
		while(entries.hasMoreElements())
		{
			JarEntry e = entries.nextElement();
			if(LANG_FILE.matcher(e.getName()).matches() && seen.add(jar.getName() + "!" + e.getName()))
				try(InputStream in = jar.getInputStream(e))
				{
					read(in, map);
				}
		}
	}

	private static void read(InputStream in, Map<String, String> map) throws IOException
	{
		BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for(String line = r.readLine(); line != null; line = r.readLine())
		{
			if(line.startsWith("#"))
				continue;
			int eq = line.indexOf('=');
			// Values are kept as written; Minecraft rewrites numeric specifiers such as %d to %s.
			if(eq > 0)
				map.put(line.substring(0, eq), line.substring(eq + 1));
		}
	}
}
