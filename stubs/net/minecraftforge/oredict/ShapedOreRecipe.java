// Stand-in for Forge 1.9.4 (host): shaped crafting recipe whose ingredients may be ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ShapedOreRecipe
{
	protected final ItemStack output;
	protected int width;
	protected int height;
	/** Row-major cells: null, an ItemStack, or a List of ItemStacks (an ore name's stacks). */
	protected final Object[] input;

	/**
	 * Takes the pattern rows (strings of equal length, ' ' for an empty cell) then pairs of a
	 * character and its ingredient: ItemStack, Item, Block or an ore name String.
	 */
	public ShapedOreRecipe(ItemStack result, Object... recipe)
	{
		output = result == null ? null : result.func_77946_l();
		List<String> rows = new ArrayList<String>();
		// Unlike Forge, a leading Boolean mirror flag or a String[] of rows is not accepted; both
		// leave no rows and throw below.
		int i = 0;
		// The rows are the strings before the first key character.
		while(i < recipe.length && recipe[i] instanceof String)
		{
			rows.add((String) recipe[i]);
			i++;
		}
		if(rows.isEmpty())
			throw new IllegalArgumentException("Invalid shaped ore recipe: no pattern " + Arrays.toString(recipe));
		height = rows.size();
		width = rows.get(0).length();
		for(String row : rows)
			if(row.length() != width)
				throw new IllegalArgumentException("Invalid shaped ore recipe: rows of unequal length " + rows);

		Map<Character, Object> keys = new HashMap<Character, Object>();
		for(; i + 1 < recipe.length; i += 2)
		{
			Object key = recipe[i];
			Object in = recipe[i + 1];
			if(!(key instanceof Character))
				throw new IllegalArgumentException("Invalid shaped ore recipe: expected a character at " + i + " " + Arrays.toString(recipe));
			Object cell;
			if(in instanceof ItemStack)
				cell = ((ItemStack) in).func_77946_l();
			else if(in instanceof Item)
				cell = new ItemStack((Item) in);
			else if(in instanceof Block)
				cell = new ItemStack((Block) in);
			else if(in instanceof String)
				cell = OreDictionary.getOres((String) in);
			else
				throw new IllegalArgumentException("Invalid shaped ore recipe: unknown ingredient " + in);
			keys.put((Character) key, cell);
		}

		input = new Object[width * height];
		for(int r = 0; r < height; r++)
			for(int c = 0; c < width; c++)
			{
				char ch = rows.get(r).charAt(c);
				if(ch == ' ')
					continue;
				if(!keys.containsKey(ch))
					throw new IllegalArgumentException("Invalid shaped ore recipe: no ingredient for '" + ch + "'");
				input[r * width + c] = keys.get(ch);
			}
	}

	public ItemStack getRecipeOutput()
	{
		return output;
	}

	/**
	 * Whether a 3x3 crafting grid (9 stacks, row-major, null for empty) holds the pattern at any
	 * offset, as drawn or mirrored left to right, with every other cell empty.
	 */
	public boolean matches(ItemStack[] grid)
	{
		// Both orientations are always tried here, while Forge's recipe can turn mirroring off.
		for(int x = 0; x <= 3 - width; x++)
			for(int y = 0; y <= 3 - height; y++)
				if(matchesAt(grid, x, y, false) || matchesAt(grid, x, y, true))
					return true;
		return false;
	}

	/** A copy of the output when the grid matches, else null. */
	public ItemStack getCraftingResult(ItemStack[] grid)
	{
		return matches(grid) && output != null ? output.func_77946_l() : null;
	}

	@SuppressWarnings("unchecked")
	private boolean matchesAt(ItemStack[] grid, int startX, int startY, boolean mirror)
	{
		for(int x = 0; x < 3; x++)
			for(int y = 0; y < 3; y++)
			{
				int sx = x - startX;
				int sy = y - startY;
				Object target = null;
				if(sx >= 0 && sy >= 0 && sx < width && sy < height)
					target = input[sy * width + (mirror ? width - sx - 1 : sx)];
				ItemStack slot = grid[y * 3 + x];
				if(target instanceof ItemStack)
				{
					if(!OreDictionary.itemMatches((ItemStack) target, slot))
						return false;
				}
				else if(target instanceof List)
				{
					boolean found = false;
					for(ItemStack ore : (List<ItemStack>) target)
						if(OreDictionary.itemMatches(ore, slot))
							found = true;
					if(!found)
						return false;
				}
				else if(slot != null)
					return false;
			}
		return true;
	}
}
