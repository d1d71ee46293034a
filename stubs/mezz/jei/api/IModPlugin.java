// Stand-in for the JEI API: a mod's plugin, called by JEI when it loads.
package mezz.jei.api;

public interface IModPlugin
{
	/** Registers the plugin's categories, handlers, recipes and more. */
	void register(IModRegistry registry);

	/** Called once every plugin has registered and JEI is ready. */
	void onRuntimeAvailable(IJeiRuntime runtime);
}
