/*
 * Burns items from a single slot into stored energy and pushes that energy into neighbouring tiles
 * each tick. When the generator is idle, updateEntity takes one item whose
 * TileEntityFurnace.func_145952_a value is positive and uses that value as the burn length. It
 * adds 20 units for every tick of the burn and clamps the total to CAPACITY. It then spawns flame
 * particles on the block's front face and feeds adjacent IEnergyReceiver or IEnergySink tiles.
 * Other code can also drain the same energyStored pool through extractEnergy and drawEnergy.
 * Energy, both burn counters and the slot are saved under separate NBT keys.
 */
package valnevia.machpcraft.common.tiles;

import cofh.api.energy.IEnergyReceiver;

import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergySink;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.common.utils.IInventoryListener;
import valnevia.common.utils.InventoryNonTile2;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.util.SoundUtil;
import valnevia.machpcraft.energy.IPowerSource;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;

public class TileFuelGenerator extends CommonTileEntity_MPC implements IPowerSource, ISidedInventory, IInventoryListener
{
	/**
	 * This single-slot inventory holds the fuel; the constructor registers this tile as its
	 * listener, although slotChange does nothing.
	 */
	public final InventoryNonTile2 inv = new InventoryNonTile2(1);
	public int energyStored = 0;
	/**
	 * Static and non-final, so the value is shared by every generator, and changing it affects all
	 * of them at once.
	 */
	public static int CAPACITY = 16000;
	/**
	 * Ticks left in the current burn. maxBurnTime is set together with it when a burn starts and
	 * is otherwise only saved and loaded here.
	 */
	public int burnTime = 0;
	public int maxBurnTime = 0;
	
	public TileFuelGenerator()
	{
		inv.listener = this;
	}

	@Override
	public void updateEntity()
	{
		double x = field_174879_c.func_177958_n() + 0.5;
		double y = field_174879_c.func_177956_o() + 0.5;
		double z = field_174879_c.func_177952_p() + 0.5;
		
		// A new item is taken only when no burn is running and one more 20-unit step fits. For
		// example, with 15990 stored and CAPACITY 16000, the sum is 16010, so no fuel is consumed.
		if(burnTime == 0 && TileEntityFurnace.func_145952_a(func_70301_a(0)) > 0 && energyStored + 20 <= CAPACITY)
		{
			maxBurnTime = burnTime = TileEntityFurnace.func_145952_a(func_70301_a(0));
			
			// The stack size is decremented in place; the last item clears the slot through
			// func_70299_a instead of leaving a zero-size stack.
			if(func_70301_a(0).field_77994_a > 1)
			func_70301_a(0).field_77994_a--;
			else func_70299_a(0, null);
		}
		
		if(burnTime > 0)
		{
			burnTime--;
			// An item with a burn value of 1600 yields 1600 × 20 = 32000 units over its burn, but
			// stored energy cannot rise past CAPACITY.
			energyStored += 20;
		}
		
		// There is roughly a 2-in-100 chance per tick of the crackle sound, and only while
		// burning.
		if(field_145850_b.field_73012_v.nextInt(100) < 2 && burnTime > 0)
		SoundUtil.playSoundEffect(field_145850_b, "block.furnace.fire_crackle", x, y, z, 1f, 1.0F, SoundCategory.BLOCKS);
		// A burn already in progress keeps adding 20 per tick, so this clamp discards anything
		// produced beyond CAPACITY.
		if(energyStored > CAPACITY) energyStored = CAPACITY;
		
		BlockPos p = func_174877_v();
		
		IBlockState bs = func_145831_w().func_180495_p(p);
		// The rotation comes from the block's func_176201_c value for the current state, and it
		// selects which face gets the particles.
		int rotation = bs.func_177230_c().func_176201_c(bs);
		
		// This picks a random point near the block's centre: x and z lie in [0.22, 0.72) and y in
		// [0.12, 0.245) relative to the block corner. A rotation other than 0 to 3 leaves the
		// point inside the block.
		x = p.func_177958_n() + 0.22 + func_145831_w().field_73012_v.nextDouble() / 2;
		y = p.func_177956_o() + 0.12 + func_145831_w().field_73012_v.nextDouble() / 8;
		z = p.func_177952_p() + 0.22 + func_145831_w().field_73012_v.nextDouble() / 2;
		
		// Move the flame onto the front face according to the block's rotation
		if(rotation == 1)
		{
			z = p.func_177952_p() - 0.01;
		}
		else if(rotation == 0)
		{
			z = p.func_177952_p() + 1.01;
		}
		else if(rotation == 3)
		{
			x = p.func_177958_n() - 0.01;
		}
		else if(rotation == 2)
		{
			x = p.func_177958_n() + 1.01;
		}
		
		// Each of the two flame spawns has a 1-in-5 chance per tick and happens only while
		// burning.
		if((burnTime > 0) && (field_145850_b.field_73012_v.nextInt(5) == 0)) MachinePowerCraft.proxy.spawnFlames(field_145850_b, x, y, z);
		
		// The second flame uses the same face choice but sits 0.45 higher, so y falls in [0.57,
		// 0.695).
		y = p.func_177956_o() + 0.12 + func_145831_w().field_73012_v.nextDouble() / 8;
		y += 0.45;
		
		x = p.func_177958_n() + 0.22 + func_145831_w().field_73012_v.nextDouble() / 2;
		z = p.func_177952_p() + 0.22 + func_145831_w().field_73012_v.nextDouble() / 2;
		
		if(rotation == 1)
		{
			z = p.func_177952_p() - 0.01;
		}
		else if(rotation == 0)
		{
			z = p.func_177952_p() + 1.01;
		}
		else if(rotation == 3)
		{
			x = p.func_177958_n() - 0.01;
		}
		else if(rotation == 2)
		{
			x = p.func_177958_n() + 1.01;
		}
		
		if((burnTime > 0) && (field_145850_b.field_73012_v.nextInt(5) == 0)) MachinePowerCraft.proxy.spawnFlames(field_145850_b, x, y, z);
		
		if(energyStored > 0)
		{
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				// The variable p is reused here to hold each of the six neighbouring positions in
				// turn.
				p = func_174877_v().func_177972_a(f);
				TileEntity t = field_145850_b.func_175625_s(p);
				
				if(t instanceof IEnergyReceiver)
				{
					IEnergyReceiver receiver = (IEnergyReceiver) t;
					
					// Makes up to 40 transfers of at most 1 unit each, so a receiver gets at most
					// 40 units per tick. The side passed is f.func_176734_d() of the direction
					// toward the neighbour. The loop keeps running after the store empties,
					// offering 0.
					for(int times = 0;(receiver.canConnectEnergy(f.func_176734_d())) && (times < 40);++times)
					{
						int sent = receiver.receiveEnergy(f.func_176734_d(), Math.min(1, energyStored), false);
						energyStored -= sent;
					}
				}
				else if(t instanceof IEnergySink)
				{
					IEnergySink sink = (IEnergySink) t;
					
					for(int times = 0;(sink.acceptsEnergyFrom(this, f.func_176734_d())) && times < 40;++times)
					{
						// Offers up to 5 units per call; injectEnergy returns the part that was
						// not accepted. For example, if 2 of 5 come back, sent becomes 3 and
						// stored energy drops by 3. The limit is 40 calls, or 200 units, per sink
						// per tick.
						int sent = Math.min(5, energyStored);
						sent -= (int) sink.injectEnergy(f.func_176734_d(), sent, 32);
						energyStored -= sent;
					}
				}
			}
		}
	}
	
	@Override
	public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side)
	{
		return true;
	}

	@Override
	public double getOfferedEnergy()
	{
		// No more than 32 units are offered at once, even when more are stored.
		return Math.min(32, energyStored);
	}

	@Override
	public int getSourceTier()
	{
		return 1;
	}

	@Override
	public void drawEnergy(double amount)
	{
		// The result is floored at zero and truncated after subtracting. For example, 10 stored
		// minus 2.5 gives 7.5, which becomes 7.
		this.energyStored = (int) Math.max(0.0, energyStored - amount);
	}

	@Override
	public int getMaxEnergyStored(EnumFacing facing)
	{
		return CAPACITY;
	}

	@Override
	public int getEnergyStored(EnumFacing facing)
	{
		return this.energyStored;
	}

	@Override
    public int extractEnergy(EnumFacing facing, int maxExtract, boolean simulate)
    {
		int prevEnergyStored = energyStored;
		if(!simulate) energyStored = Math.max(0, energyStored - maxExtract);
		// Returns the amount that would be removed whether or not simulate is set. For example,
		// with 30 stored and maxExtract 50, it returns 30.
		return prevEnergyStored - Math.max(0, prevEnergyStored - maxExtract);
    }

	@Override
	public boolean canConnectEnergy(EnumFacing facing)
	{
		return true;
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		energyStored = nbt.func_74762_e("EnergyStored");
		this.burnTime = nbt.func_74762_e("BurnTime");
		this.maxBurnTime = nbt.func_74762_e("MaxBurnTime");
		inv.readFromNBT(nbt.func_74775_l("Inventory"));
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("EnergyStored", this.energyStored);
		nbt.func_74768_a("BurnTime", this.burnTime);
		nbt.func_74768_a("MaxBurnTime", this.maxBurnTime);
		NBTTagCompound inventory = new NBTTagCompound();
		inv.writeToNBT(inventory);
		nbt.func_74782_a("Inventory", inventory);
	}

	public void func_174888_l()
	{
		inv.func_174888_l();
	}

	public void func_174886_c(EntityPlayer player)
	{
		inv.func_174886_c(player);
	}

	public ItemStack func_70298_a(int index, int count)
	{
		return inv.func_70298_a(index, count);
	}

	public int func_174887_a_(int id)
	{
		// Both of these return 0, and func_174885_b ignores its arguments, so this tile has no
		// extra numeric fields.
		return 0;
	}

	public int func_174890_g()
	{
		return 0;
	}

	public int func_70297_j_()
	{
		return inv.func_70297_j_();
	}

	@Override
	public int func_70302_i_()
	{
		return inv.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return inv.func_70301_a(index);
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return inv.func_94041_b(index, stack);
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Defers to the inventory's own usability check, using this tile's position.
		return inv.isUseableByPlayer(player, this.field_174879_c);
	}

	public void func_174889_b(EntityPlayer player)
	{
		inv.func_174889_b(player);
	}

	public ItemStack func_70304_b(int index)
	{
		return inv.func_70304_b(index);
	}

	public void func_174885_b(int id, int value)
	{
		
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		inv.func_70299_a(index, stack);
	}

	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(func_70005_c_());
	}

	public String func_70005_c_()
	{
		// The name comes from the block's func_149739_a key plus ".name", looked up through I18n.
		// It depends on the block at this position existing.
		return I18n.func_74838_a(field_145850_b.func_180495_p(field_174879_c).func_177230_c().func_149739_a() + ".name");
	}

	public boolean func_145818_k_()
	{
		return inv.func_145818_k_();
	}
	
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction)
	{
		return true;
	}

	@Override
	public boolean func_180462_a(int index, ItemStack stack, EnumFacing direction)
	{
		// Only stacks that TileEntityFurnace.func_145954_b accepts may go in; func_180461_b places
		// no limit on taking items out.
		return TileEntityFurnace.func_145954_b(stack);
	}

	@Override
	public int[] func_180463_a(EnumFacing side)
	{
		// Every side sees slot 0 and only that slot.
		return new int[] { 0 };
	}

	@Override
	public void slotChange(int slot, ItemStack stack)
	{
		
	}

	@Override
	public InventoryNonTile2 getInventory()
	{
		return inv;
	}
}
