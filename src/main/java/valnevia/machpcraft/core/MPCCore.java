/*
 * Forge loading plugin that names MPCClassTransformer as its only class transformer and
 * MPCCoreContainer as its mod container; it has no access transformer or setup class and ignores
 * the injected data.
 */
package valnevia.machpcraft.core;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

@IFMLLoadingPlugin.MCVersion("1.9.4")
@IFMLLoadingPlugin.Name("machpcraft Core")
public class MPCCore implements IFMLLoadingPlugin
{
	@Override
	public String[] getASMTransformerClass()
	{
		return new String[]{MPCClassTransformer.class.getName()};
	}
	
	@Override
	public String getAccessTransformerClass()
	{
		return null;
	}
	
	@Override
	public String getModContainerClass()
	{
		return MPCCoreContainer.class.getName();
	}
	
	@Override
	public String getSetupClass()
	{
		return null;
	}
	
	@Override
	public void injectData(Map<String, Object> data)
	{
	}
}
