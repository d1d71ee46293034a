// Stand-in for the IC2 energy API: a tile that can give energy out.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergyEmitter extends IEnergyTile
{
	/** Whether this tile gives energy to the acceptor on the given side. */
	boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side);
}
