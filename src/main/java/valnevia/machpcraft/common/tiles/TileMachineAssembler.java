/*
 * Runs a recipe-driven crafting machine with nine input slots and one output slot, powered by
 * energy it receives over two interfaces. Energy arrives through injectEnergy or receiveEnergy
 * into energyStored, each capped at CAPACITY. Each tick, updateEntity moves up to 80 units of that
 * into consumedEnergy while a recipe is selected. Once the recipe's cost is reached, it adds the
 * output to slot 9 and takes one item from each input slot. The recipe is chosen in slotChange,
 * the inventory-listener callback, by matching the nine slots against the registry. The IInventory
 * methods pass through to inv.
 */
package valnevia.machpcraft.common.tiles;

import ic2.api.energy.tile.IEnergyEmitter;

import java.util.List;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.common.utils.IInventoryListener;
import valnevia.common.utils.InventoryNonTile2;
import valnevia.machpcraft.api.crafting.machineassembler.IMachineAssemblerRecipe;
import valnevia.machpcraft.api.crafting.machineassembler.MachineAssemblerRegistry;
import valnevia.machpcraft.common.util.ItemStackUtil;
import valnevia.machpcraft.common.util.SoundUtil;
import valnevia.machpcraft.energy.IPowerReceiver;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;

public class TileMachineAssembler extends CommonTileEntity_MPC implements IPowerReceiver, IInventoryListener, IInventory
{
	/**
	 * Slots 0-8 are the recipe grid and slot 9 is the output; updateEntity and slotChange both
	 * rely on this layout.
	 */
	public final InventoryNonTile2 inv = new InventoryNonTile2(10);
	public int energyStored = 0;
	/**
	 * Static and non-final, so one value is shared by every assembler; injectEnergy, receiveEnergy
	 * and getDemandedEnergy all clamp against it.
	 */
	public static int CAPACITY = 100000;
	/**
	 * Progress toward recipe.getEnergyUsed(). It is saved to NBT, but recipe is not, so after
	 * loading recipe stays null until slotChange runs again.
	 */
	public int consumedEnergy = 0;
	
	public IMachineAssemblerRecipe recipe;
	
	public TileMachineAssembler()
    {
		// Registers this tile with inv; slotChange is the only place recipe is assigned.
		inv.listener = this;
    }
	
	@Override
	public void updateEntity()
	{
		// Sounds are played at the centre of the block.
		double x = field_174879_c.func_177958_n() + 0.5, y = field_174879_c.func_177956_o() + 0.5, z = field_174879_c.func_177952_p() + 0.5;
		
		if(recipe != null)
		{
			int maxConsume = 80;
			
			int consume = Math.min(energyStored, maxConsume);
			
			int left = recipe.getEnergyUsed() - consumedEnergy;
			
			if(left > 0)
			{
				// With 1000 stored, a cost of 200 and 150 already consumed, consume is first
				// min(1000, 80) = 80, then min(80, 50) = 50, so the recipe finishes this tick.
				consume = Math.min(consume, left);
			}
			
			if(consumedEnergy < recipe.getEnergyUsed() && energyStored >= consume)
			{
				consumedEnergy += consume;
				energyStored -= consume;
				
				// nextInt(100) < 2 holds for 0 and 1, so the anvil sound plays on about 2% of
				// charging ticks.
				if(field_145850_b.field_73012_v.nextInt(100) < 2)
				{
					SoundUtil.playSoundEffect(field_145850_b, "machpcraft:anvil", x, y, z, 0.25F, 2F, SoundCategory.BLOCKS);
				}
			}
			
			if(consumedEnergy >= recipe.getEnergyUsed())
			{
				// Consume is capped at what is left, so in normal running this resets progress to
				// zero.
				consumedEnergy -= recipe.getEnergyUsed();
				// No room check is made here; the output fit is checked in slotChange when the
				// recipe is matched.
				if(inv.func_70301_a(9) == null)
					inv.func_70299_a(9, recipe.getOutput().func_77946_l());
				else
					inv.func_70301_a(9).field_77994_a += recipe.getOutput().field_77994_a;
				
				// Takes one item from every grid slot, including slots the recipe leaves empty.
				for(int s = 0;s < 9;++s)
				{
					inv.func_70298_a(s, 1);
				}
				
				SoundUtil.playSoundEffect(field_145850_b, "machpcraft:hammer", x, y, z, 0.75F, 1F, SoundCategory.BLOCKS);
			}
		}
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
		// Demand is the free room, for example 100000 - 99990 = 10.
		return CAPACITY - energyStored;
	}
	
	@Override
	public double injectEnergy(EnumFacing directionFrom, double amount, double voltage)
	{
		double inj = amount;
		// Accepts only the whole units that fit below CAPACITY and returns the rest; with 99990
		// stored and 32 offered, 10 is taken and 22 returned.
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
		// With 99990 stored, an offer of 100 is cut to 10. In simulate mode, 10 is still returned
		// but nothing is stored.
		maxReceive = Math.min(maxReceive, CAPACITY - energyStored);
		if (!simulate)
		{
			energyStored += maxReceive;
		}
		return maxReceive;
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		energyStored = nbt.func_74762_e("EnergyStored");
		consumedEnergy = nbt.func_74762_e("ConsumedEnergy");
		inv.readFromNBT(nbt.func_74775_l("Inventory"));
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("EnergyStored", energyStored);
		nbt.func_74768_a("ConsumedEnergy", consumedEnergy);
		NBTTagCompound inventory = new NBTTagCompound();
		inv.writeToNBT(inventory);
		nbt.func_74782_a("Inventory", inventory);
	}

	@Override
	public void slotChange(int slot, ItemStack stack)
	{
		recipe = null;
		
		// Iterates over a copy of the registry. There is no break, so when several recipes match,
		// the last one in registry order wins.
		for(IMachineAssemblerRecipe candidate : MachineAssemblerRegistry.REGISTERED.toArray(new IMachineAssemblerRecipe[0]))
		{
			boolean equal = true;
			
			for(int i = 0;i < 9;++i)
			{
				List<ItemStack> stacks = candidate.getStackForInput(i);
				
				// Overwrites the stack parameter with a copy of grid slot i, so the callback's own
				// slot and stack values are never used.
				stack = inv.func_70301_a(i) != null ? inv.func_70301_a(i).func_77946_l() : null;
				
				// A slot the recipe gives no input (fewer than nine) must stay empty.
				if(stacks == null ? stack != null : !ItemStackUtil.contains(stacks.toArray(new ItemStack[0]), stack))
				{
					equal = false;
					break;
				}
			}
			
			// The output slot must be empty or hold the same item with room for one more batch.
			// For example, 61 held plus an output of 4 is 65, which exceeds a limit of 64, so the
			// recipe is rejected.
			if(equal && (inv.func_70301_a(9) == null || (ItemStackUtil.itemsEqual(inv.func_70301_a(9), candidate.getOutput()) && inv.func_70301_a(9).field_77994_a + candidate.getOutput().field_77994_a <= candidate.getOutput().func_77976_d())))
			{
				recipe = candidate;
			}
		}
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
		// The display name is the translated block name plus ".name".
		return I18n.func_74838_a((field_145850_b.func_180495_p(field_174879_c).func_177230_c().func_149739_a() + ".name"));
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
	public boolean func_94041_b(int index, ItemStack stack)
	{
		// Any item is accepted in any slot, including the output slot 9.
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
}
