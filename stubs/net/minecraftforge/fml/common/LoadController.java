// Stand-in for Forge 1.9.4 (host): the loader's controller, owning the bus mod containers join.
package net.minecraftforge.fml.common;

import com.google.common.eventbus.EventBus;

public class LoadController
{
	/** The loader's bus handed to containers in registerBus. */
	public final EventBus masterChannel = new EventBus("FMLMainChannel");

	/**
	 * Lets the container join the bus; an active container counts as a loaded mod.
	 */
	public boolean registerContainer(DummyModContainer container)
	{
		if(!container.registerBus(masterChannel, this))
			return false;
		Loader.mods.put(container.getModId(), container);
		return true;
	}
}
