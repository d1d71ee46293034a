// Stand-in for the CoFH RF energy API: a tile that RF conduits may connect to.
package cofh.api.energy;

import net.minecraft.util.EnumFacing;

public interface IEnergyConnection
{
	boolean canConnectEnergy(EnumFacing from);
}
