/*
 * Shared singleton that reports the mod's fixed version, id and name strings through IMPCRuntime.
 */
package valnevia.machpcraft.intr.builtin;

import valnevia.machpcraft.api.core.IMPCRuntime;

public class MPCRuntime implements IMPCRuntime
{
	public static final MPCRuntime instance = new MPCRuntime();
	
	@Override
	public String getModVersion()
	{
		return "1.1.6";
	}

	@Override
	public String getModId()
	{
		return "machpcraft";
	}

	@Override
	public String getModName()
	{
		return "Machine Power Craft";
	}
}
