// Stand-in for Forge 1.9.4 (host): screen listing a mod's config elements, with a Done button.
package net.minecraftforge.fml.client.config;

import java.io.File;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class GuiConfig extends GuiScreen
{
	/** Id of the Done button. */
	public static final int DONE_BUTTON = 2000;

	public final GuiScreen parentScreen;
	public String title;
	public final List<ConfigElement> configElements;
	public final String modID;

	public GuiConfig(GuiScreen parentScreen, List<ConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title)
	{
		this.parentScreen = parentScreen;
		this.configElements = configElements;
		this.modID = modID;
		this.title = title;
	}

	/** The path relative to the working directory when it lies below it, with '/' separators. */
	public static String getAbridgedConfigPath(String path)
	{
		String base = new File(".").getAbsoluteFile().getParentFile().getAbsolutePath() + File.separator;
		String abridged = path.startsWith(base) ? path.substring(base.length()) : path;
		return abridged.replace(File.separatorChar, '/');
	}

	@Override
	public void func_73866_w_() // initGui
	{
		super.func_73866_w_();
		field_146292_n.add(new GuiButton(DONE_BUTTON, field_146294_l / 2 - 100, field_146295_m - 29, "Done"));
	}

	/** Title, then each element's name, with a category's properties as name = value below it. */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) // drawScreen
	{
		int y = 8;
		func_73731_b(field_146289_q, title, 8, y, 0xFFFFFF);
		y += 12;
		for(ConfigElement e : configElements)
		{
			y += 4;
			if(e.isProperty())
			{
				func_73731_b(field_146289_q, e.getName() + " = " + e.get(), 8, y, 0xFFFFFF);
				y += 12;
				continue;
			}
			func_73731_b(field_146289_q, e.getName(), 8, y, 0xFFFF55);
			y += 12;
			for(ConfigElement c : e.getChildElements())
			{
				func_73731_b(field_146289_q, c.getName() + " = " + c.get(), 20, y, 0xFFFFFF);
				y += 12;
			}
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/** Done posts the changed event for the mod, then shows the parent screen. */
	@Override
	protected void func_146284_a(GuiButton button) // actionPerformed
	{
		if(button.field_146127_k == DONE_BUTTON)
		{
			// This stub posts the event on every Done, even when nothing changed; Forge's
			// GuiConfig posts it only when an entry has changed.
			MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
			if(field_146297_k != null)
				field_146297_k.func_147108_a(parentScreen);
		}
	}
}
