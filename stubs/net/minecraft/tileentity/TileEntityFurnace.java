// Stand-in for Minecraft 1.9.4 (host): the furnace tile, only its fuel rule.
package net.minecraft.tileentity;

import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity
{
	// getItemBurnTime: ticks one item burns; wooden blocks 300, coal 1600, 0 for null or a stack that is no fuel
	public static int func_145952_a(ItemStack stack)
	{
		if(stack == null || stack.func_77973_b() == null)
			return 0;
		Item item = stack.func_77973_b();
		if(item instanceof ItemBlock && ((ItemBlock) item).func_179223_d().blockMaterial == Material.WOOD)
			return 300;
		// Minecraft has more fuels, such as sticks and lava.
		return item == Items.COAL ? 1600 : 0;
	}

	// isItemFuel
	public static boolean func_145954_b(ItemStack stack)
	{
		return func_145952_a(stack) > 0;
	}
}
