// Stand-in for Forge 1.9.4 (host): the loader's controller, owning the bus mod containers join.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.List;

import com.google.common.eventbus.EventBus;

public class LoadController
{
	/** The loader's bus handed to containers in registerBus. */
	public final EventBus masterChannel = new EventBus("FMLMainChannel");
	/** Containers that answered true to registerBus. */
	public final List<DummyModContainer> activeContainers = new ArrayList<DummyModContainer>();

	/**
	 * Lets the container join the bus; an active container is kept and counted as a loaded mod.
	 */
	public boolean registerContainer(DummyModContainer container)
	{
		if(!container.registerBus(masterChannel, this))
			return false;
		activeContainers.add(container);
		Loader.mods.put(container.getModId(), container);
		return true;
	}
}
