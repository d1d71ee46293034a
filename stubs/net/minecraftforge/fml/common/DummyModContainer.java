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

	public DummyModContainer()
	{
		this(new ModMetadata());
	}

	public ModMetadata getMetadata()
	{
		return md;
	}

	public String getModId()
	{
		return md.modId;
	}

	public String getName()
	{
		return md.name;
	}

	public String getVersion()
	{
		return md.version;
	}

	/** Joins the loader's bus; true makes the container active. This one stays inactive. */
	public boolean registerBus(EventBus bus, LoadController controller)
	{
		return false;
	}
}
