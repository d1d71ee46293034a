// Stand-in for the CoFH RF energy API: a tile that takes RF in.
package cofh.api.energy;

import net.minecraft.util.EnumFacing;

public interface IEnergyReceiver extends IEnergyConnection
{
	/** Takes up to maxReceive RF from a side; returns what was (or, simulated, would be) taken. */
	int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate);

	int getEnergyStored(EnumFacing from);

	int getMaxEnergyStored(EnumFacing from);
}
