// Stand-in for the IC2 energy API: a tile that can take energy in.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergyAcceptor extends IEnergyTile
{
	/** Whether this tile takes energy from the emitter on the given side. */
	boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side);
}
