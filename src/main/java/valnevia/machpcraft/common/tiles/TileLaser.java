/*
 * Uses stored energy to run a beam effect while func_175687_A at the tile's position is above
 * zero. Each active tick costs 20 units, sets isWorking and asks the proxy to add beam effects.
 * When field_72995_K is false, it also replays the loop sound on every seventh active tick. Energy
 * arrives through injectEnergy or receiveEnergy, and both trim the amount so the store never
 * exceeds CAPACITY. The colour and stored energy are saved to NBT.
 */
package valnevia.machpcraft.common.tiles;

import ic2.api.energy.tile.IEnergyEmitter;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.util.SoundUtil;
import valnevia.machpcraft.energy.IPowerReceiver;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;

public class TileLaser extends CommonTileEntity_MPC implements IPowerReceiver
{
	public int energyStored = 0;
	public static int CAPACITY = 100000;
	public int ticksSinceLoopSound = 0;
	
	/**
	 * 16777215 is 0xFFFFFF as a packed integer; it is saved under the "LaserColor" key.
	 */
	public int color = 16777215;
	public boolean isWorking;
	
	public double zeroStrenght = 3.2;
	public double strenghtDecreasedPerBlock = 0.1;
	
	@Override
	public void updateEntity()
	{
		if(field_145850_b.func_175687_A(field_174879_c) > 0 && energyStored >= 20)
		{
			// isWorking and the effect request happen on both sides, but the sound is played only
			// where field_72995_K is false.
			isWorking = true;
			energyStored -= 20;
			
			MachinePowerCraft.proxy.addLaserBeamFX(this);
			
			// The counter is post-incremented, so ticks with values 0 to 5 pass and the one that
			// reaches 6 plays the sound and resets it: once every seventh active tick.
			if(!field_145850_b.field_72995_K && (ticksSinceLoopSound++) >= 6)
			{
				ticksSinceLoopSound = 0;
				SoundUtil.playSoundEffect(field_145850_b, "machpcraft:laser_loop", field_174879_c, 0.4f, 0.0f, SoundCategory.BLOCKS);
			}
		} else {
			isWorking = false;
			// Resetting here makes the sound timing start over each time the laser becomes active
			// again.
			ticksSinceLoopSound = 0;
		}
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("LaserColor", color);
		nbt.func_74768_a("EnergyStored", energyStored);
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		this.color = nbt.func_74762_e("LaserColor");
		this.energyStored = nbt.func_74762_e("EnergyStored");
	}

	@Override
	public int getSinkTier()
	{
		return 10;
	}

	@Override
	public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side)
	{
		return true;
	}

	@Override
	public double getDemandedEnergy()
	{
		// Demand equals the free room; for example, 99000 stored leaves 1000 demanded.
		return CAPACITY - energyStored;
	}

	@Override
	public double injectEnergy(EnumFacing directionFrom, double amount, double voltage)
	{
		// The loop below lowers amount one unit at a time until it fits, and the excess is
		// returned. For example, with 99990 stored and an offer of 32, 10 is accepted and 22 is
		// returned. The voltage argument is not used.
		double inj = amount;
		while(amount + energyStored > CAPACITY) --amount;
		
		energyStored += amount;
		
		return inj - amount;
	}

	@Override
	public boolean canConnectEnergy(EnumFacing facing)
	{
		return true;
	}

	@Override
	public int getEnergyStored(EnumFacing facing)
	{
		return this.energyStored;
	}

	@Override
	public int getMaxEnergyStored(EnumFacing facing)
	{
		return CAPACITY;
	}

	@Override
	public int receiveEnergy(EnumFacing facing, int maxReceive, boolean simulate)
	{
		while(maxReceive + energyStored > CAPACITY) --maxReceive;
		
		// maxReceive has already been trimmed to fit, so with simulate set the method only reports
		// the amount. For example, with 99995 stored and an offer of 10, it returns 5.
		if(!simulate) energyStored += maxReceive;
		return maxReceive;
	}

	@Override
	public AxisAlignedBB getRenderBoundingBox()
	{
		return INFINITE_EXTENT_AABB;
	}
	
    public double func_145833_n()
    {
        return Double.MAX_VALUE;
    }
}
