// Stand-in for the IC2 energy API: posted on Forge's event bus when an energy tile leaves the net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

import net.minecraftforge.fml.common.eventhandler.Event;

public class EnergyTileUnloadEvent extends Event
{
	/** The tile that leaves the energy net. */
	public final IEnergyTile tile;

	public EnergyTileUnloadEvent(IEnergyTile tile)
	{
		this.tile = tile;
	}
}
