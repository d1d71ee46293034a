// Stand-in for the CoFH RF energy API: a tile that gives RF out.
package cofh.api.energy;

import net.minecraft.util.EnumFacing;

public interface IEnergyProvider extends IEnergyConnection
{
	/** Gives up to maxExtract RF to a side; returns what was (or, simulated, would be) given. */
	int extractEnergy(EnumFacing from, int maxExtract, boolean simulate);

	int getEnergyStored(EnumFacing from);

	int getMaxEnergyStored(EnumFacing from);
}
