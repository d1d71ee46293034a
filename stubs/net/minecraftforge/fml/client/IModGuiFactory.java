// Stand-in for Forge 1.9.4 (host): a mod's factory for its config screen (named by @Mod guiFactory).
package net.minecraftforge.fml.client;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public interface IModGuiFactory
{
	/** Called once after the factory is created. */
	void initialize(Minecraft minecraftInstance);

	/** The config screen class; it is made with its one-argument (parent GuiScreen) constructor. */
	Class<? extends GuiScreen> mainConfigGuiClass();

	/** In-game option categories the mod adds; may be empty. */
	Set<RuntimeOptionCategoryElement> runtimeGuiCategories();

	/** The handler drawing one of those categories. */
	RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element);

	/** An in-game option category: its parent's and its own label. */
	public static class RuntimeOptionCategoryElement
	{
	}

	/** Draws and handles an in-game option category. */
	public interface RuntimeOptionGuiHandler
	{
	}
}
