// Stand-in for Forge 1.9.4 (host): FML's log, printed to standard output and kept.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.Level;

public class FMLLog
{
	/** Every line logged, as printed. */
	public static final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

	/** The message is format filled with data (String.format) when data is given. */
	public static void log(String targetLog, Level level, String format, Object... data)
	{
		String message = data == null || data.length == 0 ? format : String.format(format, data);
		String line = "[" + targetLog + "/" + level + "] " + message;
		lines.add(line);
		System.out.println(line);
	}
}
