// Stand-in for Forge 1.9.4 (host): tick events posted on MinecraftForge.EVENT_BUS.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event
{
	/** Whether the event is posted before or after the tick's work. */
	public static enum Phase
	{
		START, END;
	}

	/** Posted at the start and at the end of each server tick. */
	public static class ServerTickEvent extends TickEvent
	{
		/**
		 * The phase is dropped here; Forge's tick events keep it in a phase field.
		 */
		public ServerTickEvent(Phase phase)
		{
		}
	}
}
