// Stand-in for Forge 1.9.4 (host): state event passed to a mod's pre-init handler.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class FMLPreInitializationEvent
{
	private final ASMDataTable asmData;
	private final File suggestedConfigurationFile;

	/** suggestedConfigurationFile is the mod's own file in the run's config folder. */
	public FMLPreInitializationEvent(ASMDataTable asmData, File suggestedConfigurationFile)
	{
		this.asmData = asmData;
		this.suggestedConfigurationFile = suggestedConfigurationFile;
	}

	public ASMDataTable getAsmData()
	{
		return asmData;
	}

	public File getSuggestedConfigurationFile()
	{
		return suggestedConfigurationFile;
	}
}
