/*
 * Combines an IC2 energy sink with a CoFH energy receiver, so one tile can accept power from
 * either API; each method is an override of those parents and none adds a new member.
 */
package valnevia.machpcraft.energy;

import cofh.api.energy.IEnergyReceiver;

import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;

import net.minecraft.util.EnumFacing;

public interface IPowerReceiver extends IEnergySink, IEnergyReceiver
{
	@Override
	public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side);

	@Override
	public double getDemandedEnergy();

	@Override
	public double injectEnergy(EnumFacing directionFrom, double amount, double voltage);

	@Override
	public boolean canConnectEnergy(EnumFacing from);
	
	@Override
	public int getEnergyStored(EnumFacing from);
	
	@Override
	public int getMaxEnergyStored(EnumFacing from);
	
	@Override
	public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate);
}
