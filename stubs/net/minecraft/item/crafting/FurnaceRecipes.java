// Stand-in for Minecraft 1.9.4 (host): the smelting table, input stack -> result stack.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes
{
	/** An input with this damage matches any damage of its item. */
	public static final int ANY_DAMAGE = 32767;
	private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();

	/**
	 * Starts empty, unlike Minecraft's table, which its constructor fills with the vanilla
	 * recipes.
	 */
	private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<ItemStack, ItemStack>();

	// instance
	public static FurnaceRecipes func_77602_a()
	{
		return INSTANCE;
	}

	// addSmeltingRecipe: the first recipe whose input matches wins on lookup
	public void func_151394_a(ItemStack input, ItemStack output, float experience)
	{
		// the experience is not kept: nothing here hands out experience
		smeltingList.put(input, output);
	}

	// getSmeltingResult: the stored result for the input (not a copy), or null
	public ItemStack func_151395_a(ItemStack input)
	{
		for(Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet())
			if(matches(input, e.getKey()))
				return e.getValue();
		return null;
	}

	private static boolean matches(ItemStack stack, ItemStack recipe)
	{
		return stack != null && recipe != null && stack.func_77973_b() == recipe.func_77973_b()
				&& (recipe.func_77960_j() == ANY_DAMAGE || recipe.func_77960_j() == stack.func_77960_j());
	}
}
