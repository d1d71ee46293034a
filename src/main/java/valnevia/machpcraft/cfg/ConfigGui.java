/*
 * Builds the mod's config screen with one element per category of Config.cfg, so every category
 * shows and Config.init must have run first.
 */
package valnevia.machpcraft.cfg;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;

public class ConfigGui extends GuiConfig
{
	public ConfigGui(GuiScreen prevScreen)
	{
		// The mod id must match the one Config.cfgRef checks before reloading.
		super(prevScreen, new ArrayList(), "machpcraft", false, false, GuiConfig.getAbridgedConfigPath(Config.cfg.toString()));
		configElements.clear();
		String[] cats = Config.cfg.getCategoryNames().toArray(new String[0]);
		for(String cat : cats)
		{
			configElements.add(new ConfigElement(Config.cfg.getCategory(cat)));
		}
		title = "Machine Power Craft v1.1.6";
	}
}
