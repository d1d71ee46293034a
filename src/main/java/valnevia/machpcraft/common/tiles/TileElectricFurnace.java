/*
 * Runs a powered two-slot furnace: an item in slot 0 that has a FurnaceRecipes result becomes that
 * result in slot 1 after TOTAL_COOK_TIME powered ticks. Energy enters through injectEnergy or
 * receiveEnergy into energyStored. updateEntity spends a fixed share of it each powered tick and
 * spawns flame particles on the block's front face through the proxy. Inventory calls forward to
 * inv, with slot 0 for insertion and slot 1 for extraction. Energy, progress and items persist
 * through NBT.
 */
package valnevia.machpcraft.common.tiles;

import ic2.api.energy.tile.IEnergyEmitter;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.common.utils.IInventoryListener;
import valnevia.common.utils.InventoryNonTile2;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.util.ItemStackUtil;
import valnevia.machpcraft.energy.IPowerReceiver;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;

public class TileElectricFurnace extends CommonTileEntity_MPC implements IPowerReceiver, IInventoryListener, ISidedInventory
{
	/**
	 * Slot 0 holds the item to smelt and slot 1 the result in every check below.
	 */
	public final InventoryNonTile2 inv = new InventoryNonTile2(2);
	public int energyStored = 0;
	/**
	 * These are static and not final, so their values are shared by all furnaces, and the per-tick
	 * cost is CAPACITY / TOTAL_COOK_TIME.
	 */
	public static int CAPACITY = 3200;
	public static int TOTAL_COOK_TIME = 50;

	public int cookTime;
	public int ticksSinceSound;
	
	private static final int[] slots = {0, 1};

	@Override
	public void updateEntity()
	{
		// Any nonempty input with a smelting result runs, since each cook uses one item.
		ItemStack out = null;
		if(inv.func_70301_a(0) != null)
			out = FurnaceRecipes.func_77602_a().func_151395_a(inv.func_70301_a(0));

		if(out != null)
		{
			// A different item in slot 1, or a result that would overflow its maximum stack size,
			// resets progress, so nothing is made that slot 1 cannot hold.
			if(inv.func_70301_a(1) != null && (!ItemStackUtil.itemsEqual(out, inv.func_70301_a(1)) ||
					out.field_77994_a + inv.func_70301_a(1).field_77994_a > out.func_77976_d()))
			{
				cookTime = 0;
			}
			else
			{
				// Each powered tick costs 3200 / 50 = 64 units, so a full cook uses 3200, exactly
				// one full buffer. An unpowered tick leaves cookTime unchanged.
				if(energyStored >= CAPACITY / TOTAL_COOK_TIME)
				{
					energyStored -= CAPACITY / TOTAL_COOK_TIME;
					cookTime++;

					BlockPos p = func_174877_v();
					IBlockState bs = func_145831_w().func_180495_p(p);
					int rotation = bs.func_177230_c().func_176201_c(bs);

					// Picks a random point with x and z between 0.22 and 0.72 and y between 0.12
					// and 0.245 inside the block. The rotation value then moves one axis just
					// outside a face: 0 puts z at 1.01, 1 at -0.01, and 2 and 3 do the same for x.
					double x = p.func_177958_n() + 0.22 + func_145831_w().field_73012_v.nextDouble() / 2F;
					double y = p.func_177956_o() + 0.12 + func_145831_w().field_73012_v.nextDouble() / 8F;
					double z = p.func_177952_p() + 0.22 + func_145831_w().field_73012_v.nextDouble() / 2F;

					// Move the flame onto the block's front face according to its rotation
					if(rotation == 1)
						z = p.func_177952_p() - 0.01;
					else if(rotation == 0)
						z = p.func_177952_p() + 1.01;
					else if(rotation == 3)
						x = p.func_177958_n() - 0.01;
					else if(rotation == 2)
						x = p.func_177958_n() + 1.01;
					
					// Flames appear on about one in five powered ticks, chosen with the world's
					// random.
					if(cookTime > 0 && field_145850_b.field_73012_v.nextInt(5) == 0)
						MachinePowerCraft.proxy.spawnFlames(field_145850_b, x, y, z);

					if(ticksSinceSound++ >= 20)
					{
						ticksSinceSound = 0;
					}
				}

				// Completion takes one item from slot 0 and either places a result stack in an
				// empty slot 1 or grows slot 1 by the result's count.
				if(cookTime >= TOTAL_COOK_TIME)
				{
					cookTime = 0;
					inv.func_70298_a(0, 1);

					if(inv.func_70301_a(1) == null)
						inv.func_70299_a(1, out.func_77946_l());
					else
						inv.func_70301_a(1).field_77994_a += out.field_77994_a;
				}
			}
		}
		else
			cookTime = 0;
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
		return CAPACITY - energyStored;
	}

	@Override
	public double injectEnergy(EnumFacing directionFrom, double amount, double voltage)
	{
		// Example: 70.5 offered with 3150 stored accepts min(70, 50) = 50 and returns 20.5.
		double inj = amount;
		// Trims amount to the whole units that fit CAPACITY; returns the refused remainder.
		amount = Math.min(Math.floor(amount), CAPACITY - energyStored);
		energyStored += amount;
		return inj-amount;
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
		// With simulate set, only the amount that fits is reported; nothing is stored.
		maxReceive = Math.min(maxReceive, CAPACITY - energyStored);
		if(!simulate) energyStored += maxReceive;
		return maxReceive;
	}

	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		energyStored = nbt.func_74762_e("EnergyStored");
		// Progress uses the key CookTime, matching writeCustomNBT.
		cookTime = nbt.func_74762_e("CookTime");
		inv.readFromNBT(nbt.func_74775_l("Inventory"));
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("EnergyStored", energyStored);
		nbt.func_74768_a("CookTime", cookTime);
		NBTTagCompound inventory = new NBTTagCompound();
		inv.writeToNBT(inventory);
		nbt.func_74782_a("Inventory", inventory);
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

	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(func_70005_c_());
	}

	@Override
	public String func_70005_c_()
	{
		return I18n.func_74838_a(field_145850_b.func_180495_p(field_174879_c).func_177230_c().func_149739_a() + ".name");
	}

	@Override
	public boolean func_145818_k_()
	{
		return inv.func_145818_k_();
	}

	@Override
	public void func_174888_l()
	{
		inv.func_174888_l();
	}

	@Override
	public void func_174886_c(EntityPlayer player)
	{
		inv.func_174886_c(player);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return inv.func_70298_a(slot, amount);
	}

	@Override
	public int func_174887_a_(int id)
	{
		// No fields are exposed: reads give 0, the count is 0 and func_174885_b ignores writes.
		return 0;
	}

	@Override
	public int func_174890_g()
	{
		return 0;
	}

	@Override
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
	public ItemStack func_70301_a(int slot)
	{
		return inv.func_70301_a(slot);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		// Any item is accepted in any slot here; the sided checks below narrow which slot each
		// direction uses.
		return true;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return inv.isUseableByPlayer(player, field_174879_c);
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{
		inv.func_174889_b(player);
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		return inv.func_70304_b(slot);
	}

	@Override
	public void func_174885_b(int id, int value)
	{
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		inv.func_70299_a(slot, stack);
	}

	@Override
	public boolean func_180461_b(int slot, ItemStack stack, EnumFacing side)
	{
		// Only slot 1 passes here and only slot 0 passes func_180462_a, on every side.
		return slot == 1;
	}

	@Override
	public boolean func_180462_a(int slot, ItemStack stack, EnumFacing side)
	{
		return slot == 0;
	}

	@Override
	public int[] func_180463_a(EnumFacing side)
	{
		// Both slots are offered on every side through the shared static array.
		return slots;
	}
}
