/*
 * Combines an IC2 energy source with a CoFH energy provider, so one tile can offer energy to
 * either API's network; each method is an override of those parents and none adds a new member.
 */
package valnevia.machpcraft.energy;

import cofh.api.energy.IEnergyProvider;

import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergySource;

import net.minecraft.util.EnumFacing;

public interface IPowerSource extends IEnergySource, IEnergyProvider
{
	@Override
	public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side);

	@Override
	public double getOfferedEnergy();

	@Override
	public int getSourceTier();

	@Override
	public void drawEnergy(double amount);

	@Override
	public int getMaxEnergyStored(EnumFacing from);
	
	@Override
	public int getEnergyStored(EnumFacing from);
	
	@Override
	public int extractEnergy(EnumFacing from, int maxExtract, boolean simulate);
	
	@Override
	public boolean canConnectEnergy(EnumFacing from);
}
