/*
 * Nuclear fuel cell with a maximum damage of 100000. Each damageFuel call adds one point, and the
 * cell is depleted once damage reaches the maximum, when getDepletedItemFrom returns a new
 * uranium1_depleted_cell stack. It always reports 20 energy and 4 heat, and its reactor update and
 * depletion hooks do nothing.
 */
package valnevia.machpcraft.common.items;

import valnevia.machpcraft.api.nuclear.INuclearFuel;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemUraniumCellX1 extends Item implements INuclearFuel
{
	public ItemUraniumCellX1()
	{
		this.func_77656_e(100000);
		func_77655_b("uranium1_cell");
	}

	@Override
	public void onUpdatedInActiveReactor(ItemStack stack, World world, BlockPos reactorPosition){}

	@Override
	public void onUpdatedInInactiveReactor(ItemStack stack, World world, BlockPos reactorPosition){}

	@Override
	public void fuelDepleted(ItemStack stack){}

	@Override
	public int getEnergyGenerated(ItemStack from)
	{
		return 20;
	}

	@Override
	public float getTempHeat(ItemStack from)
	{
		return 4;
	}

	@Override
	public void damageFuel(ItemStack stack)
	{
		stack.func_77964_b(stack.func_77952_i() + 1);
	}

	@Override
	public boolean isDepleted(ItemStack fuel)
	{
		return fuel.func_77952_i() >= getMaxDamage(fuel);
	}

	@Override
	public ItemStack getDepletedItemFrom(ItemStack stack)
	{
		return new ItemStack(ModItems.uranium1_depleted_cell);
	}
}
