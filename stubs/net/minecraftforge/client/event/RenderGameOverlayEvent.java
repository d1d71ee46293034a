// Stand-in for Forge 1.9.4 (host): posted while the in-game overlay is drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event
{
	/** Part of the overlay being drawn; ALL is the pass for the whole overlay. */
	public static enum ElementType
	{
		ALL;
	}

	private final ElementType type;

	/**
	 * partialTicks is dropped here; Forge keeps it.
	 */
	public RenderGameOverlayEvent(float partialTicks, ElementType type)
	{
		this.type = type;
	}

	public ElementType getType()
	{
		return type;
	}

	/** Posted after a part of the overlay was drawn. */
	public static class Post extends RenderGameOverlayEvent
	{
		public Post(float partialTicks, ElementType type)
		{
			super(partialTicks, type);
		}
	}
}
