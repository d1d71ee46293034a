// Stand-in for the IC2 energy API: posted on Forge's event bus when an energy tile joins the net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

import net.minecraftforge.fml.common.eventhandler.Event;

public class EnergyTileLoadEvent extends Event
{
	/**
	 * The tile is dropped here; IC2's event keeps it.
	 */
	public EnergyTileLoadEvent(IEnergyTile tile)
	{
	}
}
