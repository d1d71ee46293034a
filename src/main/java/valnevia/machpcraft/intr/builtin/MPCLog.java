package valnevia.machpcraft.intr.builtin;

import org.apache.logging.log4j.Level;

import net.minecraftforge.fml.common.FMLLog;

/**
 * Log helpers of Machine Power Craft.
 */
public class MPCLog
{
	private static final String BAR = "****************************************";
	
	/** Logs the message as a warning, framed by lines of stars so it stands out in the log. */
	public static void bigWarning(String message)
	{
		// The bar is always 40 stars, whatever the message's length.
		FMLLog.log("Machine Power Craft", Level.WARN, BAR);
		FMLLog.log("Machine Power Craft", Level.WARN, "* " + message);
		FMLLog.log("Machine Power Craft", Level.WARN, BAR);
	}
}
