/*
 * Runs a powered two-slot compressor: items in slot 0 that match a CompressorRecipes entry become
 * its output in slot 1 after TOTAL_COMPRESS_TIME powered ticks. Energy arrives through
 * injectEnergy or receiveEnergy into energyStored. updateEntity spends a fixed share of it on each
 * tick where progress is possible. The inventory methods forward to inv, with slot 0 for insertion
 * and slot 1 for extraction. Energy, progress and items are saved in NBT.
 */
package valnevia.machpcraft.common.tiles;

import ic2.api.energy.tile.IEnergyEmitter;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.common.utils.IInventoryListener;
import valnevia.common.utils.InventoryNonTile2;
import valnevia.machpcraft.api.crafting.compressor.CompressorRecipes;
import valnevia.machpcraft.common.util.ItemStackUtil;
import valnevia.machpcraft.common.util.SoundUtil;
import valnevia.machpcraft.energy.IPowerReceiver;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;

public class TileCompressor extends CommonTileEntity_MPC implements IPowerReceiver, IInventoryListener, ISidedInventory
{
	/**
	 * Slot 0 is the input and slot 1 the output in every check below.
	 */
	public final InventoryNonTile2 inv = new InventoryNonTile2(2);
	public int energyStored = 0;
	/**
	 * CAPACITY and TOTAL_COMPRESS_TIME are static and not final, so a change applies to every
	 * compressor at once and also changes the per-tick cost derived from them.
	 */
	public static int CAPACITY = 6400;
	public static int TOTAL_COMPRESS_TIME = 400;

	public int compressTime;
	public int ticksSinceSound;

	private static final int[] slots = {0, 1};

	@Override
	public void updateEntity()
	{
		// The block centre is used as the sound position.
		double x = field_174879_c.func_177958_n()+0.5;
		double y = field_174879_c.func_177956_o()+0.5;
		double z = field_174879_c.func_177952_p()+0.5;

		CompressorRecipes.ICompression out = null;
		if(inv.func_70301_a(0) != null)
			out = CompressorRecipes.instance().getCompression(inv.func_70301_a(0));

		// A recipe runs only when slot 0 holds at least the recipe's input count; otherwise
		// progress resets.
		if(out != null && inv.func_70301_a(0).field_77994_a >= out.getInput().field_77994_a)
		{
			// Progress also resets when slot 1 holds a different item or the output would push it
			// past its maximum stack size, so a completed compression always has room for its
			// output.
			if(inv.func_70301_a(1) != null && (!ItemStackUtil.itemsEqual(out.getOutput(), inv.func_70301_a(1)) ||
					out.getOutput().field_77994_a + inv.func_70301_a(1).field_77994_a > out.getOutput().func_77976_d()))
			{
				compressTime = 0;
			}
			else
			{
				// Each powered tick costs CAPACITY / TOTAL_COMPRESS_TIME = 6400 / 400 = 16 units,
				// so one full compression draws 6400, exactly a full buffer. Without enough energy
				// the tick makes no progress but keeps what was made.
				if(energyStored >= CAPACITY / TOTAL_COMPRESS_TIME)
				{
					energyStored -= CAPACITY / TOTAL_COMPRESS_TIME;
					compressTime++;

					// Because of the post-increment, the sound plays once the counter has reached
					// 20, that is every 21 powered ticks, and only when field_72995_K is false.
					if(!field_145850_b.field_72995_K && ticksSinceSound++ >= 20)
					{
						ticksSinceSound = 0;
						SoundUtil.playSoundEffect(field_145850_b, "machpcraft:anvil", x, y, z, 0.25F, 2.0F, SoundCategory.BLOCKS);
					}
				}

				// On completion the recipe's input count is taken from slot 0, and the output
				// either fills an empty slot 1 or is added to the existing stack, which the
				// earlier check left room for.
				if(compressTime >= TOTAL_COMPRESS_TIME)
				{
					compressTime = 0;
					inv.func_70298_a(0, out.getInput().field_77994_a);

					if(inv.func_70301_a(1) == null)
						inv.func_70299_a(1, out.getOutput().func_77946_l());
					else
						inv.func_70301_a(1).field_77994_a += out.getOutput().field_77994_a;

					SoundUtil.playSoundEffect(field_145850_b, "machpcraft:hammer", x, y, z, 0.4F, 1.0F, SoundCategory.BLOCKS);
					ticksSinceSound = 0;
				}
			}
		}
		else
			compressTime = 0;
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
		// Example: 10.7 offered with 6395 stored gives min(10, 5) = 5 accepted and 5.7 returned.
		double inj = amount;
		// Trims amount to the whole units that fit; the return value is the surplus that was
		// refused.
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
		// With simulate set, the amount that would fit is reported without being stored.
		maxReceive = Math.min(maxReceive, CAPACITY - energyStored);
		if(!simulate) energyStored += maxReceive;
		return maxReceive;
	}

	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		energyStored = nbt.func_74762_e("EnergyStored");
		// Progress is stored under the key CookTime, matching writeCustomNBT.
		compressTime = nbt.func_74762_e("CookTime");
		inv.readFromNBT(nbt.func_74775_l("Inventory"));
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("EnergyStored", energyStored);
		nbt.func_74768_a("CookTime", compressTime);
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
		// No fields are exposed: every id reads 0, the field count is 0 and func_174885_b ignores
		// writes.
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
		// This check lets any item into any slot; the sided checks below narrow which slot each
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
		// Only slot 1 passes this check and only slot 0 passes func_180462_a, on every side.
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
		// Every side sees both slots through the shared static array.
		return slots;
	}
}
