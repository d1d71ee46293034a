// Stand-in for Forge 1.9.4 (host): a mod container described only by its metadata (used by coremods).
package net.minecraftforge.fml.common;

import com.google.common.eventbus.EventBus;

public class DummyModContainer
{
	private final ModMetadata md;

	public DummyModContainer(ModMetadata md)
	{
		this.md = md;
	}

	public ModMetadata getMetadata()
	{
		return md;
	}

	public String getModId()
	{
		return md.modId;
	}

	/** Joins the loader's bus; true makes the container active. This one stays inactive. */
	public boolean registerBus(EventBus bus, LoadController controller)
	{
		return false;
	}
}
