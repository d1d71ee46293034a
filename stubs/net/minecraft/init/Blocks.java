// Stand-in for Minecraft 1.9.4 (host): the vanilla blocks the mod names, registered as minecraft:<name>.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

public class Blocks
{
	// AIR
	public static final Block field_150350_a = register("air", new Block(Material.AIR), false);
	// STONE
	public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e).func_149711_c(1.5F), true);
	// BARRIER: cannot be broken (hardness below 0)
	public static final Block field_180401_cv = register("barrier", new Block(Material.field_151576_e).func_149711_c(-1.0F), true);
	/** Still water: a source block, metadata 0; no item. */
	public static final Block WATER = register("water", new Block(Material.WATER).func_149711_c(100.0F), false);

	static
	{
		// blocks the mod's bundled recipes name
		register("glass", new Block(Material.field_151592_s), true);
		register("furnace", new Block(Material.field_151576_e), true);
		for(String name : new String[] {"crafting_table", "chest"})
			register(name, new Block(Material.WOOD), true);
	}

	/** Names and registers the block, and with withItem also its ItemBlock under the same name. */
	private static Block register(String name, Block block, boolean withItem)
	{
		ResourceLocation id = new ResourceLocation("minecraft", name);
		block.func_149663_c(name).setRegistryName(id);
		Block.registerBlock(block);
		if(withItem)
			Item.registerItem(new ItemBlock(block).setRegistryName(id));
		return block;
	}
}
