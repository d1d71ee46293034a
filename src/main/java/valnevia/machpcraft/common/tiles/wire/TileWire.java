/*
 * Wire tile whose stored energy is the shared WireNetwork's energy and capacity, which every RF
 * and IC2 query and transfer below reads or changes. Each tick, a wire without a network joins the
 * largest neighbouring wire network or creates a new one. A wire that already has one connects
 * again, marks itself ticked and merges with any different neighbouring network. It then pushes
 * network energy into adjacent non-wire receivers and sinks. The per-wire internal value is what
 * goes to NBT, and it is handed back to the network when the wire leaves it.
 */
package valnevia.machpcraft.common.tiles.wire;

import cofh.api.energy.IEnergyReceiver;

import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;

import java.util.HashSet;
import java.util.Set;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.machpcraft.energy.IPowerSoceiver;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class TileWire extends CommonTileEntity_MPC implements IPowerSoceiver
{
	/**
	 * Null until the first tick; while it is null the query and transfer methods answer 0 or do
	 * nothing.
	 */
	public WireNetwork network;
	/**
	 * The only value written to and read from NBT, under EnergyStored; func_145843_s adds it back
	 * to the network.
	 */
	public double internal;
	
	@Override
	public void updateEntity()
	{
		if(network == null)
		{
			Set<WireNetwork> nets = new HashSet<>();
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				TileEntity t = field_145850_b.func_175625_s(field_174879_c.func_177972_a(f));
				if(t instanceof TileWire)
				{
					TileWire wire = (TileWire) t;
					if(wire.network != null) nets.add(wire.network);
				}
			}
			if(nets.size() > 0)
			{
				// join the largest neighbouring network
				WireNetwork largest = null;
				int size = 0;
				// On equal sizes the network seen later in the set's iteration order wins, so with
				// sizes 3, 5, 5 the result is whichever 5 comes last.
				for(WireNetwork n : nets.toArray(new WireNetwork[0]))
				{
					if(n.wires.size() > size)
					{
						size = n.wires.size();
						largest = n;
					}
					else if(n.wires.size() == size)
					{
						largest = n;
					}
				}
				network = largest;
			}
			// No neighbour had a network, so this wire starts its own.
			if(network == null)
			{
				network = new WireNetwork();
			}
			network.connect(this);
		}
		else
		{
			network.connect(this);
			network.markTicked(this);
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				TileEntity t = field_145850_b.func_175625_s(field_174879_c.func_177972_a(f));
				if(t instanceof TileWire)
				{
					TileWire wire = (TileWire) t;
					if(wire.network != null && wire.network != network)
					{
						// merge is called on the network with more wires and is passed the smaller
						// one; on equal sizes this wire's network receives the call.
						if(wire.network.wires.size() > network.wires.size())
						{
							wire.network.merge(network);
						}
						else
						{
							network.merge(wire.network);
						}
					}
				}
			}
		}
		// Energy is pushed only into neighbours that are not wires.
		if(network != null && network.energy > 0)
		{
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				BlockPos p = func_174877_v().func_177972_a(f);
				TileEntity t = field_145850_b.func_175625_s(p);
				if(!(t instanceof TileWire))
				{
					if(t instanceof IEnergyReceiver)
					{
						IEnergyReceiver receiver = (IEnergyReceiver) t;
						int times = 0;
						// RF gets at most 40 attempts per facing per tick, each offering 1 unit (0
						// once the network is empty), and whatever the receiver reports is taken
						// from the network.
						while(receiver.canConnectEnergy(f.func_176734_d()) && times++ < 20 * 2)
						{
							int sent = receiver.receiveEnergy(f.func_176734_d(), Math.min(1, (int) network.energy), false);
							network.energy -= sent;
						}
					}
					else if(t instanceof IEnergySink)
					{
						IEnergySink sink = (IEnergySink) t;
						int times = 0;
						while(sink.acceptsEnergyFrom(this, f.func_176734_d()) && times++ < 20 * 2)
						{
							// IC2 is offered up to 5 per attempt at voltage 32; injectEnergy
							// returns the refused part, so with 5 offered and 2 refused only 3
							// leave the network.
							int sent = Math.min(5, (int) network.energy);
							sent -= (int) sink.injectEnergy(f.func_176734_d(), sent, 32);
							network.energy -= sent;
						}
					}
				}
			}
		}
	}

	public double getCapacityAddedToNet()
	{
		return 600.0;
	}

	@Override
	protected boolean hasSync()
	{
		return false;
	}

	@Override
	public int getSinkTier()
	{
		return 100;
	}
	
	@Override
	public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side)
	{
		return true;
	}

	@Override
	public double getDemandedEnergy()
	{
		if(network == null) return 0;
		// Free room in the network: capacity 1200 holding 1000 demands 200.
		return network.capacity - network.energy;
	}

	@Override
	public double injectEnergy(EnumFacing directionFrom, double amount, double voltage)
	{
		if(network == null) return 0;
		double inj = amount;
		// shrink the accepted amount until it fits into the network
		while(amount+network.energy > network.capacity)
		{
			--amount;
		}
		network.energy += amount;
		// Returns the refused part: with capacity 600, energy 590 and amount 32, amount falls to
		// 10, so 10 is stored and 22 returned.
		return inj-amount;
	}

	@Override
	public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side)
	{
		return true;
	}

	@Override
	public double getOfferedEnergy()
	{
		if(network == null) return 0;
		// At most 32 is offered per call, however much the network holds.
		return Math.min(32, network.energy);
	}

	@Override
	public int getSourceTier()
	{
		return 1;
	}

	@Override
	public void drawEnergy(double amount)
	{
		if(network == null) return;
		// Truncated to a whole number and floored at 0: 100.5 stored minus 32 leaves 68.
		network.energy = (int) Math.max(0, network.energy-amount);
	}

	@Override
	public boolean canConnectEnergy(EnumFacing from)
	{
		return true;
	}

	@Override
	public int getEnergyStored(EnumFacing from)
	{
		if(network == null) return 0;
		return (int) network.energy;
	}

	@Override
	public int getMaxEnergyStored(EnumFacing from)
	{
		if(network == null) return 0;
		return (int) network.capacity;
	}

	@Override
	public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate)
	{
		if(network == null) return 0;
		// Same one-by-one shrink as injectEnergy; with simulate the fitted amount is reported but
		// not stored, so capacity 600, energy 595 and 10 offered gives 5.
		while(maxReceive+network.energy > network.capacity)
		{
			--maxReceive;
		}
		if(!simulate)
		{
			network.energy += maxReceive;
		}
		return maxReceive;
	}

	@Override
	public int extractEnergy(EnumFacing from, int maxExtract, boolean simulate)
	{
		// Never yields energy on request; energy leaves only through the push in updateEntity and
		// the IC2 offer and draw pair.
		return 0;
	}

	public String getTexture()
	{
		return "machpcraft:blocks/base_wire";
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		internal = nbt.func_74769_h("EnergyStored");
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74780_a("EnergyStored", internal);
	}
	
	boolean wasUnloaded = false;
	
	@Override
	public void onChunkUnload()
	{
		super.onChunkUnload();
		wasUnloaded = true;
		// The share is split off before leaving the network, and wasUnloaded stops invalidate from
		// also returning internal to the network. A wire that never ticked has no network yet.
		if(network != null)
		{
			network.splitEnergyTo1Wire(this);
			network.disconnect(this);
		}
	}
	
	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		
		// After onChunkUnload the wire has already left the network, so the disconnect and refund
		// run only when func_145843_s comes without one.
		if(!wasUnloaded)
		{
			if(network != null)
			{
				// Kept in a local before disconnect, so internal is added to the same network
				// object the wire was in.
				WireNetwork network = this.network;
				network.disconnect(this);
				network.energy += internal;
			}
		}
	}
}
