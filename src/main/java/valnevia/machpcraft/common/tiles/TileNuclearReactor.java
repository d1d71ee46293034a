/*
 * Simulates a reactor that turns fuel items into stored energy and heat, uses coolers to shed
 * heat, and pushes energy into neighbouring receivers. Each tick, updateEntity drifts temperature
 * toward an ambient value derived from the biome, then runs fuel and cooler items in all slots but
 * the last. It then sends energy to each adjacent IEnergyReceiver or IEnergySink, and triggers an
 * explosion once temperature reaches MAXIMAL_TEMPERATURE. Energy can also leave through
 * getOfferedEnergy/drawEnergy or extractEnergy, which all reduce the same energyStored counter.
 * Inventory and sided-inventory calls pass through to inv.
 */
package valnevia.machpcraft.common.tiles;

import cofh.api.energy.IEnergyReceiver;

import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergySink;

import java.text.DecimalFormat;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.common.utils.InventoryNonTile2;
import valnevia.machpcraft.api.nuclear.INuclearCooler;
import valnevia.machpcraft.api.nuclear.INuclearFuel;
import valnevia.machpcraft.api.nuclear.INuclearItem;
import valnevia.machpcraft.energy.IPowerSource;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.biome.Biome;

public class TileNuclearReactor extends CommonTileEntity_MPC implements IPowerSource, ISidedInventory
{
	public static DecimalFormat heatFormat;
	
	/**
	 * Sixty-one slots; the update loop reads only 0 through 59.
	 */
	public final InventoryNonTile2 inv = new InventoryNonTile2(61);
	/**
	 * Float.MIN_VALUE is the smallest positive float, not the most negative, and serves here as
	 * "not yet set". The first tick replaces it with the ambient temperature.
	 */
	public float temperature = Float.MIN_VALUE;
	public int energyStored = 0;
	/**
	 * This and the three fields below are static and non-final, so every reactor shares them.
	 */
	public static int CAPACITY = 10000000;
	
	public static float MAXIMAL_TEMPERATURE = 16000;
	public static float EXPLOSION_STENGHT = 15;
	public static boolean SHOULD_CAUSE_PHYSICAL_DAMAGE = true;
	
	@Override
	public void updateEntity()
	{
		Biome biome = field_145850_b.func_180494_b(field_174879_c);
		// The ambient floor is the biome temperature value plus 20; temperature is never left
		// below it at the end of a tick.
		float biomeTemp = biome.func_185353_n() + 20F;
		if(temperature == Float.MIN_VALUE)
			temperature = biomeTemp;
		float multipl = 512;
		if(field_145850_b.func_175727_C(field_174879_c))
			multipl /= 2F;
		// Weighted average that closes 1/(multipl+1) of the gap each tick. For example, 1000
		// toward 20.8 with weight 512 gives (512000 + 20.8) / 513 ≈ 998.09. When func_175727_C is
		// true, the weight is 256, so temperature drifts faster.
		temperature = (temperature * multipl + biomeTemp) / (multipl + 1);
		if(temperature < biomeTemp)
			temperature = biomeTemp;
		
		for(int s = 0;s < inv.func_70302_i_() - 1;++s)
		{
			ItemStack stack = inv.func_70301_a(s);
			if(stack != null && stack.func_77973_b() instanceof INuclearItem)
			{
				INuclearItem item = (INuclearItem) stack.func_77973_b();
				if(item instanceof INuclearFuel)
				{
					INuclearFuel fuel = (INuclearFuel) item;
					// Fuel runs only while func_175687_A for the position is positive; otherwise
					// it only gets the inactive callback.
					if(field_145850_b.func_175687_A(field_174879_c) > 0)
					{
						// Energy and heat are both clamped: energy at CAPACITY and heat at
						// MAXIMAL_TEMPERATURE.
						energyStored = Math.min(fuel.getEnergyGenerated(stack) + energyStored, CAPACITY);
						temperature = Math.min(MAXIMAL_TEMPERATURE, temperature + fuel.getTempHeat(stack));
						fuel.onUpdatedInActiveReactor(stack, field_145850_b, field_174879_c);
						// Damage and slot replacement happen only when field_72995_K is false; the
						// energy and heat changes above run on both sides.
						if(!field_145850_b.field_72995_K)
							fuel.damageFuel(stack);
						if(!field_145850_b.field_72995_K && fuel.isDepleted(stack))
							if(fuel.getDepletedItemFrom(stack) != null)
								inv.func_70299_a(s, fuel.getDepletedItemFrom(stack).func_77946_l());
							else inv.func_70299_a(s, null);
					}
					else
					{
						fuel.onUpdatedInInactiveReactor(stack, field_145850_b, field_174879_c);
					}
				}
				else if(item instanceof INuclearCooler)
				{
					INuclearCooler cooler = (INuclearCooler) item;
					// Coolers act based on temperature, not on the fuel condition. They can push
					// temperature below ambient mid-loop, and the check at the end of the tick
					// restores the floor.
					if(temperature > biomeTemp)
					{
						temperature = Math.min(MAXIMAL_TEMPERATURE, temperature - cooler.getTempCooledFrom(stack));
						cooler.onUpdatedInActiveReactor(stack, field_145850_b, field_174879_c);
						if(!field_145850_b.field_72995_K)
							cooler.damageCooler(stack);
						if(!field_145850_b.field_72995_K && cooler.isCoolerBroken(stack))
						{
							cooler.coolerBroken(stack);
							if(cooler.getBrokenCoolerPart(stack) != null)
								inv.func_70299_a(s, cooler.getBrokenCoolerPart(stack));
							else inv.func_70299_a(s, null);
						}
					}
					else
					{
						cooler.onUpdatedInInactiveReactor(stack, field_145850_b, field_174879_c);
					}
				}
			}
		}
		
		// Each side gets at most 128 transfers of up to 32 units, so at most 4096 per neighbour
		// per tick.
		int pkt = 128;
		
		if(energyStored > 0)
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				BlockPos p = func_174877_v().func_177972_a(f);
				TileEntity t = field_145850_b.func_175625_s(p);
				if(t instanceof IEnergyReceiver)
				{
					IEnergyReceiver receiver = (IEnergyReceiver) t;
					// The loop stops early when the receiver refuses the connection or energy runs
					// out. A receiver that accepts 0 still uses up all 128 attempts.
					for(int times = 0;receiver.canConnectEnergy(f.func_176734_d()) && energyStored > 0 && times < pkt;++times)
					{
						int sent = receiver.receiveEnergy(f.func_176734_d(), Math.min(32, energyStored), false);
						energyStored -= sent;
					}
				}
				else if(t instanceof IEnergySink)
				{
					IEnergySink sink = (IEnergySink) t;
					for(int times = 0;sink.acceptsEnergyFrom(this, f.func_176734_d()) && energyStored > 0 && times < pkt;++times)
					{
						int sent = Math.min(32, energyStored);
						// injectEnergy returns the unaccepted part, so subtracting it leaves what
						// was actually delivered. Offering 32 and getting 22 back removes 10.
						sent -= (int) sink.injectEnergy(f.func_176734_d(), sent, 32);
						energyStored -= sent;
					}
				}
			}
		
		// Checked after fuel heat has been added this tick, and before the ambient floor below.
		if(temperature >= MAXIMAL_TEMPERATURE)
		{
			field_145850_b.func_175698_g(field_174879_c);
			field_145850_b.func_72876_a(null, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), EXPLOSION_STENGHT, SHOULD_CAUSE_PHYSICAL_DAMAGE);
		}
		
		if(temperature < biomeTemp)
			temperature = biomeTemp;
	}
	
	@Override
	public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side)
	{
		return true;
	}
	
	@Override
	public double getOfferedEnergy()
	{
		// Offers at most 512 per request, or less if less is stored.
		return Math.min(512, energyStored);
	}
	
	@Override
	public int getSourceTier()
	{
		return 3;
	}
	
	@Override
	public void drawEnergy(double amount)
	{
		// Clamped at zero, so drawing more than is stored empties the store.
		energyStored = (int) Math.max(0, energyStored - amount);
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
        if (!simulate)
        {
            this.energyStored = Math.max(0, this.energyStored - maxExtract);
        }
        // Returns what would be removed whether or not simulate is set. With 20 stored and 50
        // requested, it returns 20 and, when not simulating, leaves 0.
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
		// An older save without this tag reads 0 rather than the sentinel; the ambient floor in
		// updateEntity then lifts it.
		temperature = nbt.func_74760_g("Temperature");
		inv.readFromNBT(nbt.func_74775_l("Inventory"));
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("EnergyStored", energyStored);
		nbt.func_74776_a("Temperature", temperature);
		NBTTagCompound inventory = new NBTTagCompound();
		inv.writeToNBT(inventory);
		nbt.func_74782_a("Inventory", inventory);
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
		// Each slot holds at most one item.
		return 1;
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
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return inv.func_94041_b(index, stack);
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
	public ItemStack func_70304_b(int index)
	{
		return inv.func_70304_b(index);
	}

	@Override
	public void func_174885_b(int id, int value) {}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		inv.func_70299_a(slot, stack);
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
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction)
	{
		return true;
	}
	
	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction)
	{
		// Insertion and extraction are allowed for any slot from any side.
		return true;
	}
	
	@Override
	public int[] func_180463_a(EnumFacing side)
	{
		// Every side exposes whatever slot list inv returns.
		return inv.getAllAvaliableSlots();
	}
}
