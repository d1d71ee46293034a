/*
 * Mines the blocks in a box between two corners, one block per tick whenever its stored energy
 * covers the cost, and hands up to two nearby item entities per tick to
 * ItemStackUtil.splitItemAround. Each tick with both corners set, updateEntity has sortPosition
 * order the corners and, once, calculateQuarryBoundaries fill positionsToMine, which
 * currentPointer then walks in a loop. Energy from both injectEnergy and receiveEnergy goes into
 * the single energyStored counter, capped at CAPACITY. Saved and synced data holds energy, pointer
 * and corners, while positionsToMine is only derived from the corners.
 */
package valnevia.machpcraft.common.tiles.quarry;

import ic2.api.energy.tile.IEnergyEmitter;

import java.util.ArrayList;
import java.util.List;

import valnevia.common.utils.CommonTileEntity;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.util.FacingUtil;
import valnevia.machpcraft.common.util.ItemStackUtil;
import valnevia.machpcraft.common.util.SoundUtil;
import valnevia.machpcraft.energy.IPowerReceiver;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class TileQuarry extends CommonTileEntity implements IPowerReceiver
{
	/**
	 * Shared by both energy interfaces; each input path caps what it adds at CAPACITY -
	 * energyStored.
	 */
	public int energyStored = 0;
	/**
	 * Index into positionsToMine of the next block; it only grows here and is wrapped by the list
	 * size each tick, so a loaded value of 30 with 27 positions becomes 3.
	 */
	public int currentPointer = 0;
	/**
	 * False until calculateQuarryBoundaries first runs; it lets updateEntity build the list once
	 * instead of every tick.
	 */
	private boolean hasCalculated = false;
	/**
	 * Static and non-final, so one value applies to every quarry and serves as the cap in all
	 * energy methods.
	 */
	public static int CAPACITY = 1000000;
	/**
	 * Static and shared by all quarries; true gives column-by-column order, false layer-by-layer,
	 * and a change only affects lists built afterwards.
	 */
	public static boolean verticalMode = true;
	
	// Your custom area maybe like this: from (0, 0, 0) to (16, 32, 8).
	// The problem is that to and from can be swapped
	// The system should automatically reorder them from if it wants
	public BlockPos min;
	public BlockPos max;
	
	/**
	 * Holds (dx+1)(dy+1)(dz+1) positions, so the box from (0, 0, 0) to (16, 32, 8) gives 17 * 33 *
	 * 9 = 5049.
	 */
	public List<BlockPos> positionsToMine = new ArrayList<BlockPos>();
	
	/**
	 * Rewrites the corners so min holds the smallest and max the largest coordinate on each axis,
	 * e.g. min (0, 40, 0) and max (10, 5, 10) become (0, 5, 0) and (10, 40, 10). The per-axis
	 * values are taken before either corner changes, so rewriting min first does not disturb max,
	 * and each rewrite triggers a rebuild.
	 */
	private void sortPosition()
	{
		if(min == null || max == null)
			return;
		
		int minX = Math.min(min.func_177958_n(), max.func_177958_n());
		int minY = Math.min(min.func_177956_o(), max.func_177956_o());
		int minZ = Math.min(min.func_177952_p(), max.func_177952_p());
		int maxX = Math.max(min.func_177958_n(), max.func_177958_n());
		int maxY = Math.max(min.func_177956_o(), max.func_177956_o());
		int maxZ = Math.max(min.func_177952_p(), max.func_177952_p());
		
		if(min.func_177958_n() != minX || min.func_177956_o() != minY || min.func_177952_p() != minZ)
		{
			min = new BlockPos(minX, minY, minZ);
			TileQuarry.calculateQuarryBoundaries(this);
		}
		
		if(max.func_177958_n() != maxX || max.func_177956_o() != maxY || max.func_177952_p() != maxZ)
		{
			max = new BlockPos(maxX, maxY, maxZ);
			TileQuarry.calculateQuarryBoundaries(this);
		}
	}
	
	/**
	 * Clears and refills positionsToMine from scratch, taking per-axis min and max itself so the
	 * corners need not be sorted; a null quarry or corner leaves the list as it was.
	 */
	public static void calculateQuarryBoundaries(TileQuarry quarry)
	{
		if(quarry == null || quarry.min == null || quarry.max == null)
			return;
		
		quarry.positionsToMine.clear();
		
		int minX = Math.min(quarry.min.func_177958_n(), quarry.max.func_177958_n());
		int minY = Math.min(quarry.min.func_177956_o(), quarry.max.func_177956_o());
		int minZ = Math.min(quarry.min.func_177952_p(), quarry.max.func_177952_p());
		int maxX = Math.max(quarry.min.func_177958_n(), quarry.max.func_177958_n());
		int maxY = Math.max(quarry.min.func_177956_o(), quarry.max.func_177956_o());
		int maxZ = Math.max(quarry.min.func_177952_p(), quarry.max.func_177952_p());
		
		// Corners (0, 0, 0) and (1, 1, 0) give (0,1,0), (0,0,0), (1,1,0), (1,0,0) in vertical
		// order, finishing each x,z column top-down, and (0,1,0), (1,1,0), (0,0,0), (1,0,0) in
		// layer order.
		if(verticalMode)
		{
			for (int x = minX; x <= maxX; x++)
			{
				for (int z = minZ; z <= maxZ; z++)
				{
					for (int y = maxY; y >= minY; y--)
					{
						quarry.positionsToMine.add(new BlockPos(x, y, z));
					}
				}
			}
		}
		else
		{
			for (int y = maxY; y >= minY; y--)
			{
				for (int x = minX; x <= maxX; x++)
				{
					for (int z = minZ; z <= maxZ; z++)
					{
						quarry.positionsToMine.add(new BlockPos(x, y, z));
					}
				}
			}
		}
		
		quarry.hasCalculated = true;
	}
	
	@Override
	public void updateEntity()
	{
		if (min != null && max != null)
		{
			sortPosition();
			
			if (!hasCalculated)
				TileQuarry.calculateQuarryBoundaries(this);
			
			// With 5049 positions a pointer of 5049 becomes 0, so mining restarts at the top of
			// the box.
			currentPointer %= positionsToMine.size();
			
			// The cost is 1000 times the block's func_176195_g value, truncated to int: 1.5 gives
			// 1500 and 50 gives 50000, while a negative value gives a negative cost that any
			// energyStored meets.
			int neededE = (int) (1000 * field_145850_b.func_180495_p(positionsToMine.get(currentPointer)).func_177230_c().func_176195_g(field_145850_b.func_180495_p(positionsToMine.get(currentPointer)), field_145850_b, positionsToMine.get(currentPointer)));
			
			// Mining runs only when field_72995_K is false and energyStored covers the cost;
			// otherwise the pointer stays put and the same position is tried next tick.
			if(!field_145850_b.field_72995_K && positionsToMine.size() > 0 && neededE <= energyStored)
			{
				// Unbreakable blocks have negative hardness and must not add energy
				energyStored -= Math.max(neededE, 0);
				
				BlockPos pos = positionsToMine.get(currentPointer);
				List<ItemStack> mined = mineBlockAt(pos);
				
				// mineBlockAt returns null for a negative func_176195_g value or an unchanged
				// block, yet the pointer still advances, so that position is passed over until the
				// next loop.
				if (mined != null)
					for (ItemStack s : mined.toArray(new ItemStack[0]))
						ItemStackUtil.splitOrDropItemAround(s, field_145850_b, pos, ItemStackUtil.ItemDropData.QUARRY_DROP_DATA);
				
				currentPointer++;
			}
		}
		
		if(!field_145850_b.field_72995_K)
		{
			int itemsPicken = 0;
			
			// Spans the quarry position minus 2 to plus 3 on each axis, a 5x5x5 block region
			// centred on the quarry.
			AxisAlignedBB bb = new AxisAlignedBB(field_174879_c.func_177958_n() - 2, field_174879_c.func_177956_o() - 2, field_174879_c.func_177952_p() - 2, field_174879_c.func_177958_n() + 3, field_174879_c.func_177956_o() + 3, field_174879_c.func_177952_p() + 3);
			List<EntityItem> items = field_145850_b.func_72872_a(EntityItem.class, bb);
			
			nextItem: for (EntityItem item : items.toArray(new EntityItem[0]))
			{
				// The post-increment lets the first two entities through and breaks on the third,
				// so at most two are handled per tick.
				if ((itemsPicken++) > 1)
					break nextItem;

				ItemStack stack = ItemStackUtil.splitItemAround(item.func_92059_d(), field_145850_b, field_174879_c);

				// A result with field_77994_a above zero is set back on the entity; a null or
				// empty result has func_70106_y called on the entity instead.
				if (stack != null && stack.field_77994_a > 0)
					item.func_92058_a(stack);
				else
					item.func_70106_y();
			}
		}
	}
	
	/**
	 * Returns null without changing the world when func_176195_g is negative, and also when the
	 * block at pos is still the same block after func_176226_b and func_175698_g have run.
	 */
	public List<ItemStack> mineBlockAt(BlockPos pos)
	{
		IBlockState state = field_145850_b.func_180495_p(pos);
		Block block = state.func_177230_c();
		
		if (block.func_176195_g(state, field_145850_b, pos) < 0)
			return null;
		
		block.func_176226_b(field_145850_b, pos, state, 0);
		field_145850_b.func_175698_g(pos);
		boolean hasChanged = block != field_145850_b.func_180495_p(pos).func_177230_c();
		
		if(!hasChanged)
			return null;
		
		// The sound uses the removed block's sound type, with 0.2 subtracted from its
		// field_185861_n.
		SoundUtil.playSoundEffect(field_145850_b, block.func_185467_w().func_185845_c().getRegistryName() + "", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), block.func_185467_w().field_185860_m, block.func_185467_w().field_185861_n - 0.2f, SoundCategory.BLOCKS);
		
		AxisAlignedBB bb = new AxisAlignedBB(pos.func_177958_n() - 2, pos.func_177956_o() - 2, pos.func_177952_p() - 2, pos.func_177958_n() + 3, pos.func_177956_o() + 3, pos.func_177952_p() + 3);
		List<EntityItem> items = this.field_145850_b.func_72872_a(EntityItem.class, bb);
		List<ItemStack> collectedStacks = new ArrayList<ItemStack>();
		
		// Each item entity in the 5x5x5 region around pos gets the quarry position offset by (0.5,
		// 1, 0.5) through func_70107_b and (0, 1, 0) through func_70016_h; entities with a null
		// stack are skipped.
		nextItem: for (EntityItem item : items.toArray(new EntityItem[0]))
		{
			if (item == null || item.func_92059_d() == null)
				continue nextItem;

			item.func_70107_b(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 0.5);
			item.func_70016_h(0, 1, 0);
		}

		MachinePowerCraft.proxy.spawnBlockBreakParticles(field_145850_b, state, pos);
		return collectedStacks;
	}
	
	@Override
	public int getSinkTier()
	{
		return 1;
	}
	
	@Override
	public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side)
	{
		return true;
	}
	
	@Override
	public double getDemandedEnergy()
	{
		// Requests exactly the free room: with 999,000 stored it asks for 1000.
		return CAPACITY - energyStored;
	}
	
	@Override
	public double injectEnergy(EnumFacing directionFrom, double amount, double voltage)
	{
		double inj = amount;
		
		// Lowers the amount to the whole units that fit; the return value is the part that was
		// not accepted.
		amount = Math.min(Math.floor(amount), CAPACITY - energyStored);
		
		energyStored += amount;
		// With 999,995 stored, an offer of 12.7 becomes min(12, 5) = 5 accepted and 7.7 returned.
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
	
	/**
	 * Accepts up to the free room and reports that amount; a simulated call returns the same
	 * number but leaves energyStored unchanged, e.g. 500 offered with 200 free returns 200 either
	 * way.
	 */
	@Override
	public int receiveEnergy(EnumFacing facing, int maxReceive, boolean simulate)
	{
		maxReceive = Math.min(maxReceive, CAPACITY - energyStored);
		
		if (!simulate)
			energyStored += maxReceive;
		
		return maxReceive;
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		// onDataPacket also runs this method, so clients receive energy, pointer and corners in
		// the same layout as a saved tile.
		energyStored = nbt.func_74762_e("EnergyStored");
		currentPointer = nbt.func_74762_e("CurrentPointer");
		
		min = FacingUtil.loadBlockPosFromNBTAsTag(nbt, "from");
		max = FacingUtil.loadBlockPosFromNBTAsTag(nbt, "to");
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		// Keys must match readCustomNBT; positionsToMine is not written, since
		// calculateQuarryBoundaries derives it from the corners.
		nbt.func_74768_a("EnergyStored", energyStored);
		nbt.func_74768_a("CurrentPointer", currentPointer);
		
		FacingUtil.saveBlockPosToNBTAsTag(min, nbt, "from");
		FacingUtil.saveBlockPosToNBTAsTag(max, nbt, "to");
	}
}
