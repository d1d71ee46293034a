/*
 * Nuclear reactor cooler with a maximum damage of 10000. damageCooler adds one point per call, and
 * the reactor hooks remove two points per call in an active reactor or four in an inactive one.
 * The cooler counts as broken once damage reaches the maximum. It always reports a cooling value
 * of 8 and yields no broken part.
 */
package valnevia.machpcraft.common.items;

import valnevia.machpcraft.api.nuclear.INuclearCooler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBasicCooler extends Item implements INuclearCooler
{
	public ItemBasicCooler()
	{
		this.func_77656_e(10000);
		func_77655_b("basic_cooler");
	}
	
	@Override
	public void onUpdatedInActiveReactor(ItemStack stack, World world, BlockPos reactorPosition)
	{
		// The repair runs only while damage is above zero; at a damage of 1 the subtraction asks
		// for -1, because the result is not clamped here.
		if(stack.func_77952_i() > 0) stack.func_77964_b(stack.func_77952_i() - 2);
	}

	@Override
	public void onUpdatedInInactiveReactor(ItemStack stack, World world, BlockPos reactorPosition)
	{
		if(stack.func_77952_i() > 0) stack.func_77964_b(stack.func_77952_i() - 4);
	}

	@Override
	public float getTempCooledFrom(ItemStack from)
	{
		return 8;
	}
	
	@Override
	public void damageCooler(ItemStack stack)
	{
		stack.func_77964_b(stack.func_77952_i() + 1);
	}

	@Override
	public boolean isCoolerBroken(ItemStack from)
	{
		return from.func_77952_i() >= getMaxDamage(from);
	}

	@Override
	public void coolerBroken(ItemStack from)
	{
	}

	@Override
	public ItemStack getBrokenCoolerPart(ItemStack from)
	{
		return null;
	}
}
