// Stand-in for Forge 1.9.4 (host): ore dictionary, ore names each holding a list of item stacks.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary
{
	/** A registered metadata of this value matches any metadata. */
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	/** Ore names by id; the id is the position here. */
	public static final List<String> idToName = new ArrayList<String>();
	public static final Map<String, Integer> nameToId = new HashMap<String, Integer>();
	/** Stacks registered under each ore id. */
	public static final List<List<ItemStack>> idToStack = new ArrayList<List<ItemStack>>();

	/** The id of the ore name, adding the name if it is new. */
	public static int getOreID(String name)
	{
		Integer id = nameToId.get(name);
		if(id == null)
		{
			id = idToName.size();
			idToName.add(name);
			nameToId.put(name, id);
			idToStack.add(new ArrayList<ItemStack>());
		}
		return id;
	}

	/** Registers a copy of the stack under the name. A null stack or item is ignored. */
	public static void registerOre(String name, ItemStack ore)
	{
		// Forge also posts an OreRegisterEvent for each registration; this stub posts none.
		if(name == null || name.isEmpty() || ore == null || ore.func_77973_b() == null)
			return;
		idToStack.get(getOreID(name)).add(ore.func_77946_l());
	}

	/** A read-only view of the stacks under the name; later registrations show in it. */
	public static List<ItemStack> getOres(String name)
	{
		return Collections.unmodifiableList(idToStack.get(getOreID(name)));
	}

	/** Same item, and the target's metadata is the wildcard or equal to the input's. */
	public static boolean itemMatches(ItemStack target, ItemStack input)
	{
		if(target == null || input == null)
			return target == input;
		return target.func_77973_b() == input.func_77973_b()
				&& (target.func_77960_j() == WILDCARD_VALUE || target.func_77960_j() == input.func_77960_j());
	}
}
