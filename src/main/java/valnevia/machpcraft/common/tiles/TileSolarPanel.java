/*
 * Produces energy from the world's angle and weather into a SolarCollection shared by horizontally
 * adjacent panels. Each tick a panel makes sure it has a collection, joins neighbours into it,
 * lets it update, then pushes stored energy into adjacent IEnergyReceiver or IEnergySink tiles
 * below or beside it. Every energy interface method reads or writes solar.STORED, so all panels of
 * one collection draw on one store. Saving and loading are handed to the collection.
 */
package valnevia.machpcraft.common.tiles;

import cofh.api.energy.IEnergyReceiver;

import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergySink;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.machpcraft.common.networking.SolarCollection;
import valnevia.machpcraft.energy.IPowerSource;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class TileSolarPanel extends CommonTileEntity_MPC implements IPowerSource
{
	public static int CAPACITY = 32;
	public static int MAX_GEN = 8;
	public SolarCollection solar;
	
	public int getMaxGen()
	{
		return MAX_GEN;
	}
	
	public String getConnectionResource()
	{
		return "machpcraft:blocks/machinery/solar_panel1";
	}
	
	/**
	 * Folds the angle into 0–π, then scales its cosine. At 0 this gives round(8×1.5×1) = 12; at
	 * 1.2 it gives round(12×cos 1) = 6; at π the cosine of 2.618 makes it −10.
	 */
	public int getSunProduction()
	{
		float multiplicator = 1.5f;
		float displacement = 1.2f;

		float angle = field_145850_b.func_72929_e(1.0F);
		if(angle > Math.PI) angle = (float) (Math.PI * 2 - angle);
		
		return Math.round(getMaxGen() * multiplicator * MathHelper.func_76134_b(angle / displacement));
	}
	
	public int getEnergyProduced()
	{
		// Produces nothing when func_175710_j is false for the block above.
		if(!field_145850_b.func_175710_j(this.field_174879_c.func_177984_a())) return 0;
		int sun = getSunProduction();
		if(sun > 0)
		{
			// Compound assignment truncates to int. For example, 12×0.4 gives 4, and 4×0.2 then
			// gives 0. The result is capped at getMaxGen, so 12 on a clear sky becomes 8.
			if(field_145850_b.func_72896_J()) sun *= 0.4;
			if(field_145850_b.func_72911_I()) sun *= 0.2;
		}
		return Math.min(sun, getMaxGen());
	}

	@Override
	public void updateEntity()
	{
		recreateCollection();
		if(this.field_145850_b != null) solar.worldObj = this.field_145850_b;
		solar.addPanel(this);
		if(solar != null)
		for(EnumFacing f : EnumFacing.field_82609_l)
		{
			TileEntity te = field_145850_b.func_175625_s(field_174879_c.func_177972_a(f));
			// Only side neighbours join. A neighbour without a collection adopts this one; a
			// different one is merged into it.
			if(te instanceof TileSolarPanel && f != EnumFacing.UP && f != EnumFacing.DOWN)
			{
				TileSolarPanel sp = (TileSolarPanel) te;
				SolarCollection sc = sp.solar;
				if(sc == null)
					sp.solar = solar;
				else if(sc != solar && solar != null && sc != null)
				{
					solar.merge(sc, true, false, false);
				}
			}
		}
		// Generates after the neighbours' collections are merged in, so a store read back from a
		// save is capped by the whole collection, not by this panel alone.
		if(solar != null) solar.updateCollection(this);
		int pkt = 128;
		// While the collection holds energy, each side except the top gets up to 128 attempts of
		// at most 32 units.
		if(solar != null && solar.STORED > 0) for(EnumFacing f : EnumFacing.field_82609_l) if(f != EnumFacing.UP)
		{
			BlockPos p = func_174877_v().func_177972_a(f);
			TileEntity t = field_145850_b.func_175625_s(p);
			if(t instanceof IEnergyReceiver)
			{
				IEnergyReceiver receiver = (IEnergyReceiver) t;
				int sent;
				for(int times = 0; receiver.canConnectEnergy(f.func_176734_d()) && solar.STORED > 0 && times < pkt; ++times)
				{
					sent = receiver.receiveEnergy(f.func_176734_d(), Math.min(32, solar.STORED), false);
					solar.STORED -= sent;
				}
			}
			else if(t instanceof IEnergySink)
			{
				IEnergySink sink = (IEnergySink) t;
				int sent;
				for(int times = 0; sink.acceptsEnergyFrom(this, f.func_176734_d()) && solar.STORED > 0 && times < pkt; ++times)
				{
					sent = Math.min(32, solar.STORED);
					// injectEnergy returns what the sink did not take, so only the accepted part
					// leaves the store.
					sent -= (int) sink.injectEnergy(f.func_176734_d(), sent, 32);
					solar.STORED -= sent;
				}
			}
		}
	}
	
	/**
	 * A new collection is made when there is none or the old one reports isDead; otherwise it only
	 * refreshes the collection's world.
	 */
	private final void recreateCollection()
	{
		if(solar == null || solar.isDead())
		{
			solar = new SolarCollection();
			solar.owner = this;
			// Held from the start, so a neighbour that merges a collection just read back takes
			// this panel with it.
			solar.addPanel(this);
		}
		else
		{
			solar.worldObj = this.field_145850_b;
		}
	}
	
	@Override
	public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side)
	{
		return side != EnumFacing.UP;
	}
	
	@Override
	public double getOfferedEnergy()
	{
		return solar != null ? Math.min(32, solar.STORED) : 0;
	}
	
	@Override
	public int getSourceTier()
	{
		return 1;
	}
	
	@Override
	public void drawEnergy(double amount)
	{
		int energyStored = solar != null ? solar.STORED : 0;
		// Truncates after subtracting. For example, 10 stored minus 2.5 drawn leaves 7.
		energyStored = (int) Math.max(0, energyStored - amount);
		if(solar != null) solar.STORED = energyStored;
	}
	
	@Override
	public int getMaxEnergyStored(EnumFacing facing)
	{
		// Reports the per-panel CAPACITY, not the size of the shared collection.
		return CAPACITY;
	}
	
	@Override
	public int getEnergyStored(EnumFacing facing)
	{
		return solar != null ? solar.STORED : 0;
	}
	
	@Override
	public int extractEnergy(EnumFacing facing, int maxExtract, boolean simulate)
	{
		int energyStored = solar != null ? solar.STORED : 0;
		int prevEnergyStored = energyStored;
		
		if(!simulate) energyStored = Math.max(0, energyStored - maxExtract);
		
		// The returned amount is min(stored, maxExtract) even when simulating. For example, with
		// 20 stored and 32 asked, 20 is returned and the store becomes 0 unless simulating.
		int diff = prevEnergyStored - Math.max(0, prevEnergyStored - maxExtract);
		if(solar != null) solar.STORED = energyStored;
		
		return diff;
	}
	
	@Override
	public boolean canConnectEnergy(EnumFacing facing)
	{
		return facing != EnumFacing.UP;
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		// A panel read back has no collection yet: it gets its own first, so the saved store
		// comes back.
		recreateCollection();
		solar.load(nbt, this);
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		// A panel with no collection writes nothing.
		if(solar != null) solar.flush(nbt, this);
	}
}
