// Stand-in for Minecraft 1.9.4 (host): the furnace tile, only its fuel table.
package net.minecraft.tileentity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity
{
	/** Burn time in ticks per fuel item; the host's fuel list, filled through addFuel. */
	private static final Map<Item, Integer> FUELS = new ConcurrentHashMap<Item, Integer>();

	public static void addFuel(Item item, int burnTime)
	{
		FUELS.put(item, burnTime);
	}

	// getItemBurnTime: 0 for null or a stack that is no fuel
	public static int func_145952_a(ItemStack stack)
	{
		if(stack == null || stack.func_77973_b() == null)
			return 0;
		Integer time = FUELS.get(stack.func_77973_b());
		return time != null ? time : 0;
	}

	// isItemFuel
	public static boolean func_145954_b(ItemStack stack)
	{
		return func_145952_a(stack) > 0;
	}
}
