package valnevia.machpcraft.common.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Level;

import valnevia.machpcraft.api.core.IMPCPlugin;
import valnevia.machpcraft.api.core.MPCPlug;

import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class AnnotatedInstanceUtil
{
	/**
	 * Makes one instance of every class the table lists as marked @MPCPlug that implements
	 * IMPCPlugin. Classes that fail to load or construct are logged and skipped. Never null.
	 */
	public static List<IMPCPlugin> getPlugins(ASMDataTable table)
	{
		List<IMPCPlugin> plugins = new ArrayList<IMPCPlugin>();
		
		if(table == null) return plugins;
		
		for(ASMDataTable.ASMData data : table.getAll(MPCPlug.class.getName()))
		{
			try
			{
				Class<?> c = Class.forName(data.getClassName());
				// Marked classes that do not implement IMPCPlugin are skipped without a log line.
				if(IMPCPlugin.class.isAssignableFrom(c))
					plugins.add((IMPCPlugin) c.getDeclaredConstructor().newInstance());
			}
			catch(Throwable err)
			{
				FMLLog.log("Machine Power Craft", Level.WARN, "Could not load plugin " + data.getClassName() + ": " + err);
			}
		}
		
		return plugins;
	}
}
