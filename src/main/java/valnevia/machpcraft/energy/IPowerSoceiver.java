/*
 * Joins IPowerReceiver and IPowerSource into one type for blocks that both take in and give out
 * energy through the IC2 and CoFH APIs. Every method here is an override; canConnectEnergy,
 * getEnergyStored and getMaxEnergyStored are declared once although both parents declare them.
 */
package valnevia.machpcraft.energy;

import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergyEmitter;

import net.minecraft.util.EnumFacing;

public interface IPowerSoceiver extends IPowerReceiver, IPowerSource
{
	@Override
	boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side);
	@Override
	double getDemandedEnergy();
	@Override
	double injectEnergy(EnumFacing directionFrom, double amount, double voltage);
	@Override
	boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side);
	@Override
	double getOfferedEnergy();
	@Override
	int getSourceTier();
	@Override
	void drawEnergy(double amount);
	@Override
	boolean canConnectEnergy(EnumFacing from);
	@Override
	int getEnergyStored(EnumFacing from);
	@Override
	int getMaxEnergyStored(EnumFacing from);
	@Override
	int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate);
	@Override
	int extractEnergy(EnumFacing from, int maxExtract, boolean simulate);
}
