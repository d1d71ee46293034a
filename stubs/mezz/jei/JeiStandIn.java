// Stand-in for JEI (the mod): loads the @JEIPlugin classes as JEI does when the game has loaded.
package mezz.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

public class JeiStandIn
{
	/** The registry of the last load, or null before any. */
	public static ModRegistry registry;
	/** The runtime handed to the plugins by the last load. */
	public static IJeiRuntime runtime;

	/**
	 * Makes one instance of each plugin class (an IModPlugin with a no-argument constructor), calls
	 * each one's register with one shared registry, sorts the recipes into their categories, then
	 * calls each one's onRuntimeAvailable. Returns the registry.
	 */
	public static ModRegistry load(List<Class<?>> pluginClasses) throws ReflectiveOperationException
	{
		List<IModPlugin> plugins = new ArrayList<IModPlugin>();
		for(Class<?> c : pluginClasses)
		{
			// One plugin that fails to construct stops the whole load; JEI logs and skips it.
			plugins.add((IModPlugin) c.getConstructor().newInstance());
		}

		ModRegistry reg = new ModRegistry();
		for(IModPlugin plugin : plugins)
		{
			plugin.register(reg);
		}
		reg.buildRecipes();
		registry = reg;

		runtime = new IJeiRuntime()
		{
		};
		for(IModPlugin plugin : plugins)
		{
			plugin.onRuntimeAvailable(runtime);
		}
		return reg;
	}

	/** Shows one recipe as JEI does: a fresh layout that the category fills from the wrapper. */
	public static RecipeLayout layout(IRecipeCategory category, IRecipeWrapper wrapper)
	{
		RecipeLayout layout = new RecipeLayout();
		category.setRecipe(layout, wrapper);
		return layout;
	}
}
