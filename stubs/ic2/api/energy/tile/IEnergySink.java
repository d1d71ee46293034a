// Stand-in for the IC2 energy API: a tile that consumes EU.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergySink extends IEnergyAcceptor
{
	/** How much EU this sink wants now. */
	double getDemandedEnergy();

	int getSinkTier();

	/** Gives the sink EU from a side; returns what it did not take. */
	double injectEnergy(EnumFacing directionFrom, double amount, double voltage);
}
