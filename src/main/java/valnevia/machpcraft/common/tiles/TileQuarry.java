/*
 * Mines every block position in the box between the corners min and max, paying for each break out
 * of energyStored, which is filled through two energy interfaces and capped at CAPACITY.
 * calculateQuarryBoundaries fills positionsToMine in an order chosen by the static verticalMode.
 * updateEntity walks currentPointer through that list each tick: it skips a run of one block kind,
 * then removes fluid blocks (offering some to adjacent IFluidHandler tiles), then breaks up to
 * four blocks. Once field_72995_K is false it also moves loose items in and around the box to the
 * quarry and hands the nearest ones to ItemStackUtil. energyStored, currentPointer, isActive, min
 * and max are saved; the list is not, and is rebuilt on the first update.
 */
package valnevia.machpcraft.common.tiles;

import ic2.api.energy.tile.IEnergyEmitter;

import java.util.ArrayList;
import java.util.List;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.util.FacingUtil;
import valnevia.machpcraft.common.util.ItemStackUtil;
import valnevia.machpcraft.energy.IPowerReceiver;
import valnevia.machpcraft.net.MPCNetwork;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

public class TileQuarry extends CommonTileEntity_MPC implements IPowerReceiver
{
	public int energyStored = 0;
	/**
	 * Index into positionsToMine. Each read first wraps it with modulo, so it may run past the
	 * list size after increments, after loading, or after the list shrinks.
	 */
	public int currentPointer = 0;
	/**
	 * Not saved, so a quarry read from NBT rebuilds its list on its first update.
	 */
	private boolean hasCalculated = false;
	public boolean isActive = true;
	public static int CAPACITY = 1000000;
	/**
	 * Static, so it is shared by every quarry and only takes effect when a list is rebuilt.
	 */
	public static boolean verticalMode = true;
	
	/**
	 * Opposite corners of the box in any order, inclusive; while either is null the update returns
	 * before mining or item handling.
	 */
	public BlockPos min, max;
	public List<BlockPos> positionsToMine = new ArrayList();
	
	/**
	 * Rewrites min to hold the per-axis minimum and max the per-axis maximum, rebuilding the list
	 * after each change. For example, min (5,10,0) and max (1,3,4) become (1,3,0) and (5,10,4).
	 * currentPointer is left as it is.
	 */
	private void sortPosition()
	{
		if(min == null || max == null) return;
		
		int minX = Math.min(min.func_177958_n(), max.func_177958_n());
		int minY = Math.min(min.func_177956_o(), max.func_177956_o());
		int minZ = Math.min(min.func_177952_p(), max.func_177952_p());
		
		int maxX = Math.max(min.func_177958_n(), max.func_177958_n());
		int maxY = Math.max(min.func_177956_o(), max.func_177956_o());
		int maxZ = Math.max(min.func_177952_p(), max.func_177952_p());
		
		if(min.func_177958_n() != minX || min.func_177956_o() != minY || min.func_177952_p() != minZ)
		{
			min = new BlockPos(minX, minY, minZ);
			calculateQuarryBoundaries(this);
		}
		
		if(max.func_177958_n() != maxX || max.func_177956_o() != maxY || max.func_177952_p() != maxZ)
		{
			max = new BlockPos(maxX, maxY, maxZ);
			calculateQuarryBoundaries(this);
		}
	}
	
	/**
	 * Rebuilds the list from scratch and sets hasCalculated. For a 2×2×2 box, vertical order is
	 * (minX,maxY,minZ), (minX,minY,minZ), (minX,maxY,maxZ)…, one column top to bottom at a time.
	 * Otherwise the whole top layer comes first, then each lower layer.
	 */
	public static void calculateQuarryBoundaries(TileQuarry quarry)
	{
		if(quarry == null || quarry.min == null || quarry.max == null) return;
		
		// The old size is kept so a sync is sent only when the position count changes; a rebuild
		// to a box of equal volume sends none.
		int previousSize = quarry.positionsToMine.size();
		
		quarry.positionsToMine.clear();
		
		int minX = Math.min(quarry.min.func_177958_n(), quarry.max.func_177958_n());
		int minY = Math.min(quarry.min.func_177956_o(), quarry.max.func_177956_o());
		int minZ = Math.min(quarry.min.func_177952_p(), quarry.max.func_177952_p());
		
		int maxX = Math.max(quarry.min.func_177958_n(), quarry.max.func_177958_n());
		int maxY = Math.max(quarry.min.func_177956_o(), quarry.max.func_177956_o());
		int maxZ = Math.max(quarry.min.func_177952_p(), quarry.max.func_177952_p());
		
		if(verticalMode)
		{
			for(int x = minX; x <= maxX; ++x)
			{
				for(int z = minZ; z <= maxZ; ++z)
				{
					for(int y = maxY; y >= minY; --y)
					{
						quarry.positionsToMine.add(new BlockPos(x, y, z));
					}
				}
			}
		}
		else
		{
			for(int y = maxY; y >= minY; --y)
			{
				for(int x = minX; x <= maxX; ++x)
				{
					for(int z = minZ; z <= maxZ; ++z)
					{
						quarry.positionsToMine.add(new BlockPos(x, y, z));
					}
				}
			}
		}
		
		quarry.hasCalculated = true;
		
		if(quarry.positionsToMine.size() != previousSize)
		{
			MPCNetwork.sync(quarry);
		}
	}
	
	@Override
	public void updateEntity()
	{
		if(!hasCalculated)
		{
			calculateQuarryBoundaries(this);
		}
		
		if(min == null || max == null) return;
		
		// With isActive false neither mining nor the item handling below runs.
		if(isActive && positionsToMine.size() > 0)
		{
			sortPosition();
			//1) clear out the air
			currentPointer %= positionsToMine.size();
			BlockPos pos = positionsToMine.get(currentPointer);
			int amt = 0;
			// Advances past at most 128 positions holding Blocks.field_150350_a and stops at the
			// first other block, leaving the pointer on it.
			while(amt < 64 * 2)
			{
				currentPointer %= positionsToMine.size();
				pos = positionsToMine.get(currentPointer);
				if(field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a)
				{
					++amt;
					++currentPointer;
				}
				else
				{
					break;
				}
			}
			//2) clear the liquids
			amt = 0;
			// Handles at most 128 fluid blocks per tick. amt is raised before the lookup, so the
			// check that ends the loop also counts as a try.
			while(amt < 64 * 2)
			{
				++amt;
				currentPointer %= positionsToMine.size();
				pos = positionsToMine.get(currentPointer);
				Fluid f = FluidRegistry.lookupFluidForBlock(field_145850_b.func_180495_p(pos).func_177230_c());
				if(f == null)
				{
					break;
				}
				else
				{
					FluidStack stack = new FluidStack(f, FluidContainerRegistry.BUCKET_VOLUME);
					if(stack != null)
					{
						// Only when the block's func_176201_c value is 0 and field_72995_K is
						// false is one bucket volume offered to the neighbours. They are tried in
						// EnumFacing.field_82609_l order, and each fill amount is subtracted until
						// less than 1 remains; any fluid left over is dropped.
						if(field_145850_b.func_180495_p(pos).func_177230_c().func_176201_c(field_145850_b.func_180495_p(pos)) == 0)
						{
							if(!field_145850_b.field_72995_K)
							{
								for(EnumFacing face : EnumFacing.field_82609_l)
								{
									if(stack.amount < 1) break;
									BlockPos p = this.func_174877_v().func_177972_a(face);
									TileEntity te = field_145850_b.func_175625_s(p);
									
									if(te instanceof IFluidHandler)
									{
										IFluidHandler handler = (IFluidHandler) te;
										
										if(handler.canFill(face.func_176734_d(), f))
										{
											stack.amount -= handler.fill(face.func_176734_d(), stack, true);
										}
									}
								}
							}
						}
						else
						{
							field_145850_b.func_175698_g(pos);
						}
					}
					// The fluid block is removed on every path, whether or not a neighbour took
					// any fluid, and the pointer moves on.
					field_145850_b.func_175698_g(pos);
					currentPointer++;
					field_145850_b.func_184134_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), f.getEmptySound(field_145850_b, pos), SoundCategory.BLOCKS, 1.0F, 1.0F, true);
				}
			}
			//3) mine specific blocks
			int neededE;
			// Breaks at most 4 blocks per tick. Cost is hardness times 1000, so stone at hardness
			// 1.5 costs 1500; an unbreakable block (negative hardness) costs nothing and is passed
			// over. The loop stops at the first block the stored energy cannot pay for, and the
			// pointer stays on it until enough energy builds up.
			for(amt = 0; amt < 4; ++amt)
			{
				currentPointer %= positionsToMine.size();
				pos = positionsToMine.get(currentPointer);
				neededE = Math.max(0, (int)(field_145850_b.func_180495_p(pos).func_177230_c().func_176195_g(field_145850_b.func_180495_p(pos), field_145850_b, pos) * 1000));
				
				// Only draws flames at the current position. The height shows progress toward the
				// cost: with cost 1500 and 750 stored, ymod = .9 - 0.5 = 0.4. The angle cycles
				// over 0–6.84 rad, so x and z swing 0.5±0.77 around the block.
				if(field_145850_b.field_72995_K)
				{
					currentPointer %= positionsToMine.size();
					pos = positionsToMine.get(currentPointer);
					double cost = Math.max(neededE, 1);
					double ymod = .9 - ((double)energyStored % cost) / cost;
					double seconds = ((double)(System.currentTimeMillis() % 3600) / 1000D);
					double angle = seconds * 1.9;
					double xmod = Math.sin(angle) / 1.3 + .5;
					double zmod = Math.cos(angle) / 1.3 + .5;
					MachinePowerCraft.proxy.spawnFlames(field_145850_b, (double)pos.func_177958_n() + xmod, (double)pos.func_177956_o() + ymod, (double)pos.func_177952_p() + zmod);
				}
				
				// Energy is spent and the pointer advanced only when field_72995_K is false, with
				// a sync after each broken block.
				if(!field_145850_b.field_72995_K && neededE <= energyStored)
				{
					energyStored -= neededE;
					mineBlockAt(pos);
					currentPointer++;
					MPCNetwork.sync(this);
				}
				
				if(neededE > energyStored)
					break;
			}
		}
		
		if(!field_145850_b.field_72995_K && isActive)
		{
			//pull dropped items in the area to the quarry
			int minX = Math.min(min.func_177958_n(), max.func_177958_n());
			int minY = Math.min(min.func_177956_o(), max.func_177956_o());
			int minZ = Math.min(min.func_177952_p(), max.func_177952_p());
			
			int maxX = Math.max(min.func_177958_n(), max.func_177958_n());
			int maxY = Math.max(min.func_177956_o(), max.func_177956_o());
			int maxZ = Math.max(min.func_177952_p(), max.func_177952_p());
			
			// The sweep box reaches 4 blocks beyond the quarry area on each side and 8 above its
			// top.
			AxisAlignedBB bb = new AxisAlignedBB(minX - 4, minY - 4, minZ - 4, maxX + 4, maxY + 8, maxZ + 4);
			List<EntityItem> items = field_145850_b.func_72872_a(EntityItem.class, bb);
			List<ItemStack> mined = new ArrayList();
			// Every item found is moved to half a block inside the quarry's x and z and one block
			// above it, with its motion set straight up, so it lands in the collection box below.
			for(EntityItem item : items.toArray(new EntityItem[0]))
			{
				if(item == null || item.func_92059_d() == null) continue;
				
				item.func_70107_b((double)this.field_174879_c.func_177958_n() + .5, (double)this.field_174879_c.func_177956_o() + 1, (double)this.field_174879_c.func_177952_p() + .5);
				item.field_70159_w = 0;
				item.field_70181_x = 1;
				item.field_70179_y = 0;
			}
			if(mined != null)
			for(ItemStack s : mined.toArray(new ItemStack[0]))
			{
				ItemStackUtil.splitOrDropItemAround(s, field_145850_b, field_174879_c, ItemStackUtil.ItemDropData.QUARRY_DROP_DATA);
			}
			
			//collect items
			int itemsPicken = 0;
			// A cube from the quarry position minus 2 to plus 3 on each axis.
			bb = new AxisAlignedBB(field_174879_c.func_177958_n() - 2, field_174879_c.func_177956_o() - 2, field_174879_c.func_177952_p() - 2, field_174879_c.func_177958_n() + 3, field_174879_c.func_177956_o() + 3, field_174879_c.func_177952_p() + 3);
			items = field_145850_b.func_72872_a(EntityItem.class, bb);
			for(EntityItem item : items.toArray(new EntityItem[0]))
			{
				// Post-increment means the checks are 0>1, 1>1, then 2>1. The third item ends the
				// whole update, so at most two items are handled per tick.
				if(itemsPicken++ > 1) return;
				
				// Whatever splitItemAround hands back is kept on the entity; if nothing or an
				// empty stack comes back, the entity is removed.
				ItemStack stack = ItemStackUtil.splitItemAround(item.func_92059_d(), field_145850_b, field_174879_c);
				if(stack != null && stack.field_77994_a > 0)
				{
					item.func_92058_a(stack);
				}
				else
				{
					item.func_70106_y();
				}
			}
		}
	}
	
	/**
	 * Blocks with negative hardness are left alone. Otherwise the block's func_176226_b runs with
	 * 0 and the position is cleared; particles spawn only if the block there then differs from the
	 * one read before.
	 */
	public List<ItemStack> mineBlockAt(BlockPos pos)
	{
		IBlockState state = field_145850_b.func_180495_p(pos);
		Block block = state.func_177230_c();
		if(block.func_176195_g(state, field_145850_b, pos) < 0)
			return null;
		
		block.func_176226_b(field_145850_b, pos, state, 0);
		field_145850_b.func_175698_g(pos);
		boolean hasChanged = block != field_145850_b.func_180495_p(pos).func_177230_c();
		
		if(!hasChanged)
		{
			return null;
		}
		
		MachinePowerCraft.proxy.spawnBlockBreakParticles(field_145850_b, state, pos);
		
		return null;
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
		// Free space in the store. For example, 1000000 minus 999500 stored gives 500.
		return CAPACITY - energyStored;
	}

	@Override
	public double injectEnergy(EnumFacing directionFrom, double amount, double voltage)
	{
		double inj = amount;
		
		// Lowers the accepted amount to the whole units that fit in CAPACITY; the part that did
		// not fit is returned to the caller.
		amount = Math.min(Math.floor(amount), CAPACITY - energyStored);
		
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
		return energyStored;
	}

	@Override
	public int getMaxEnergyStored(EnumFacing facing)
	{
		return CAPACITY;
	}

	@Override
	public int receiveEnergy(EnumFacing facing, int maxReceive, boolean simulate)
	{
		// Returns the same capped amount when simulating but stores only when not simulating. With
		// 10 units of space and 32 offered, 10 is returned.
		maxReceive = Math.min(maxReceive, CAPACITY - energyStored);
		
		if(!simulate) energyStored += maxReceive;
		
		return maxReceive;
	}
	
	@Override public void readCustomNBT(NBTTagCompound nbt)
	{
		// Keys missing from the tag read as 0, so such a quarry starts empty at the list head.
		energyStored = nbt.func_74762_e("EnergyStored");
		currentPointer = nbt.func_74762_e("CurrentPointer");
		// Saved as "Stopped", so a quarry saved without the key keeps running.
		isActive = !nbt.func_74767_n("Stopped");
		min = FacingUtil.loadBlockPosFromNBTAsTag(nbt, "from");
		max = FacingUtil.loadBlockPosFromNBTAsTag(nbt, "to");
	}
	@Override public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("EnergyStored", energyStored);
		nbt.func_74768_a("CurrentPointer", currentPointer);
		nbt.func_74757_a("Stopped", !isActive);
		FacingUtil.saveBlockPosToNBTAsTag(min, nbt, "from");
		FacingUtil.saveBlockPosToNBTAsTag(max, nbt, "to");
	}
	
    @Override
    public AxisAlignedBB getRenderBoundingBox()
    {
        // An infinite render box lets the quarry be drawn even when its own block is far out of
        // view.
        return INFINITE_EXTENT_AABB;
    }
}
