// Stand-in for Forge 1.9.4 (host): registration of blocks, items, world generators and recipes.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class GameRegistry
{
	/** Registered blocks and items by registry name, in registration order. */
	public static final Map<ResourceLocation, Block> blocks = new LinkedHashMap<ResourceLocation, Block>();
	public static final Map<ResourceLocation, Item> items = new LinkedHashMap<ResourceLocation, Item>();
	/** World generators with their weight; lower weights run first. */
	public static final Map<IWorldGenerator, Integer> worldGenerators = new LinkedHashMap<IWorldGenerator, Integer>();
	/** Crafting recipes added, in order. */
	public static final List<ShapedOreRecipe> recipes = new ArrayList<ShapedOreRecipe>();

	/** Registers a Block or Item under its own registry name. */
	public static <K> K register(K object)
	{
		if(object instanceof Block)
			return register(object, ((Block) object).getRegistryName());
		if(object instanceof Item)
			return register(object, ((Item) object).getRegistryName());
		throw new IllegalArgumentException("Cannot register " + object);
	}

	/**
	 * Registers a Block or Item under the name, giving it that registry name. It also goes into
	 * Block.REGISTRY / Item.field_150901_e, and an ItemBlock becomes its block's item. A taken
	 * name throws.
	 */
	public static <K> K register(K object, ResourceLocation name)
	{
		if(name == null)
			throw new IllegalArgumentException("No registry name for " + object);
		if(object instanceof Block)
		{
			if(blocks.containsKey(name))
				throw new IllegalArgumentException("Block name " + name + " is taken");
			Block block = (Block) object;
			block.setRegistryName(name);
			blocks.put(name, block);
			Block.registerBlock(block);
		}
		else if(object instanceof Item)
		{
			if(items.containsKey(name))
				throw new IllegalArgumentException("Item name " + name + " is taken");
			Item item = (Item) object;
			item.setRegistryName(name);
			items.put(name, item);
			Item.registerItem(item);
		}
		else
			throw new IllegalArgumentException("Cannot register " + object);
		return object;
	}

	/** Older form: the block and a new item of itemclass (made with the block) under name. */
	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name)
	{
		register(block, new ResourceLocation(name));
		try
		{
			register(itemclass.getConstructor(Block.class).newInstance(block), new ResourceLocation(name));
		}
		catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot create " + itemclass.getName() + " for " + name, e);
		}
		return block;
	}

	/** Older form: the item under name. */
	public static Item registerItem(Item item, String name)
	{
		return register(item, new ResourceLocation(name));
	}

	/** The registry of the given type: Block or Item. */
	@SuppressWarnings("unchecked")
	public static <K> IForgeRegistry<K> findRegistry(Class<K> registryType)
	{
		if(registryType == Block.class)
			return (IForgeRegistry<K>) new MapRegistry<Block>(blocks);
		if(registryType == Item.class)
			return (IForgeRegistry<K>) new MapRegistry<Item>(items);
		return null;
	}

	private static class MapRegistry<V> implements IForgeRegistry<V>
	{
		private final Map<ResourceLocation, V> map;

		MapRegistry(Map<ResourceLocation, V> map)
		{
			this.map = map;
		}

		@Override
		public V getValue(ResourceLocation key)
		{
			return map.get(key);
		}
	}

	public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight)
	{
		worldGenerators.put(generator, modGenerationWeight);
	}

	/**
	 * Runs every world generator for the chunk, lower weights first, each with a Random seeded
	 * from the chunk coordinates.
	 */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		List<Map.Entry<IWorldGenerator, Integer>> sorted = new ArrayList<Map.Entry<IWorldGenerator, Integer>>(worldGenerators.entrySet());
		Collections.sort(sorted, (a, b) -> Integer.compare(a.getValue(), b.getValue()));
		// Leaves out the world seed, so every world gets the same chunk seeds, unlike Forge, which
		// mixes the world seed in. Chunk (1, 0) always gets 341873128712.
		long seed = chunkX * 341873128712L + chunkZ * 132897987541L;
		for(Map.Entry<IWorldGenerator, Integer> e : sorted)
			e.getKey().generate(new Random(seed), chunkX, chunkZ, world, chunkGenerator, chunkProvider);
	}

	public static void addRecipe(ShapedOreRecipe recipe)
	{
		// Kept only in this list; Forge adds it to CraftingManager's recipe list.
		recipes.add(recipe);
	}

	/** The first added recipe matching the 3x3 grid (row-major), or null. */
	public static ShapedOreRecipe findMatchingRecipe(ItemStack[] grid)
	{
		for(ShapedOreRecipe r : recipes)
			if(r.matches(grid))
				return r;
		return null;
	}

	/** A furnace recipe: input smelts into output giving xp. */
	public static void addSmelting(ItemStack input, ItemStack output, float xp)
	{
		FurnaceRecipes.func_77602_a().func_151394_a(input, output, xp); // addSmeltingRecipe
	}
}
