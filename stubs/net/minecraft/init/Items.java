// Stand-in for Minecraft 1.9.4 (host): the vanilla items the mod names, registered as minecraft:<name>.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items
{
	static
	{
		// a vanilla tool, so the registry reports the tool classes that the game's tools have
		Item pickaxe = new Item();
		pickaxe.setHarvestLevel("pickaxe", 2);
		register("iron_pickaxe", pickaxe);
		// items the mod's bundled recipes name
		for(String name : new String[] {"iron_ingot", "diamond", "ender_pearl", "book", "leather"})
			register(name, new Item());
	}

	/** Coal: a fuel. */
	public static final Item COAL = register("coal", new Item());
	/** A bucket of water: a filled fluid container. */
	public static final Item WATER_BUCKET = register("water_bucket", new Item().func_77625_d(1));

	// REDSTONE
	public static final Item field_151137_ax = register("redstone", new Item());
	// DYE: the damage (0 to 15) is the colour
	public static final Item field_151100_aR = register("dye", new Item().setHasSubtypes(true));

	private static Item register(String name, Item item)
	{
		item.func_77655_b(name).setRegistryName(new ResourceLocation("minecraft", name));
		Item.registerItem(item);
		return item;
	}
}
