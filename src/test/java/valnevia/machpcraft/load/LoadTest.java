/*
 * Checks what loading the mod leaves in the game: registered blocks, items, tile ids and
 * translations, the network channel, gui handler, world generator, event handlers, command, and
 * the calls the marked plugin receives. Other tests match every bundled recipes.json entry against
 * its registry, craft a machine through shaped recipes, run ore generation over four chunks of
 * stone, and step the creative tab icon through its items. The package-level helpers stack, same
 * and bundled are shared with JeiCategoriesTest. Most tests start with Host.server() before
 * reading loaded state.
 */
package valnevia.machpcraft.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;

import valnevia.machpcraft.GuiFactory;
import valnevia.machpcraft.Host;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.api.crafting.compressor.CompressorRecipes;
import valnevia.machpcraft.api.crafting.compressor.CompressorRecipes.ICompression;
import valnevia.machpcraft.api.crafting.machineassembler.IMachineAssemblerRecipe;
import valnevia.machpcraft.api.crafting.machineassembler.MachineAssemblerRegistry;
import valnevia.machpcraft.api.ores.OreInfo;
import valnevia.machpcraft.common.Oregen;
import valnevia.machpcraft.common.command.CommandListWalkeytalkey;
import valnevia.machpcraft.common.tiles.teleporter.TileSubteleporter;
import valnevia.machpcraft.common.walkeytalkey.WalkeyEvents;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModItems;
import valnevia.machpcraft.init.StringToItemStack;
import valnevia.machpcraft.intr.builtin.LegendaryHammerEvents;
import valnevia.machpcraft.net.MPCNetwork;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

/** The mod as the start loads it: what it registers, the bundled recipes, ore generation, the tab. */
public class LoadTest
{
	/**
	 * Parses a spec such as "iron_ingot" through StringToItemStack, with null as its second
	 * argument.
	 */
	static ItemStack stack(String spec)
	{
		return StringToItemStack.toItemStack(spec, null);
	}
	
	/**
	 * True only when both stacks are non-null and their func_77973_b, func_77960_j and
	 * field_77994_a values all agree; a null on either side counts as a mismatch, so a lookup
	 * returning null fails an assertion instead of throwing here.
	 */
	static boolean same(ItemStack a, ItemStack b)
	{
		return a != null && b != null && a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && a.field_77994_a == b.field_77994_a;
	}
	
	/** The entries of the recipes file shipped with the mod, of the type (all with null). */
	static List<JSONObject> bundled(String type)
	{
		// Re-reads and parses the whole bundled file from the class path on every call.
		JSONArray all = new JSONArray(new JSONTokener(LoadTest.class.getResourceAsStream("/assets/machpcraft/recipes.json")));
		List<JSONObject> found = new ArrayList<JSONObject>();
		// A null type keeps every entry; otherwise only entries whose "type" equals it exactly, in
		// file order.
		for(int i = 0; i < all.length(); i++)
			if(type == null || all.getJSONObject(i).getString("type").equals(type))
				found.add(all.getJSONObject(i));
		return found;
	}
	
	@Test
	public void loadRegistersTheModAndRunsMarkedPlugins() throws Exception
	{
		MinecraftServer server = Host.server();
		// Each public field of ModBlocks must hold a Block, the cast failing otherwise, registered
		// under that block's own registry name.
		for(Field f : ModBlocks.class.getFields())
		{
			Block block = (Block) f.get(null);
			assertSame(f.getName(), block, GameRegistry.blocks.get(block.getRegistryName()));
			// A translation equal to its key means the key has no entry, so the name must
			// translate to something else.
			assertNotEquals(I18n.func_74838_a(block.func_149739_a() + ".name"), block.func_149739_a() + ".name");
			Item item = Item.func_150898_a(block);
			assertTrue(f.getName(), ModItems.items.contains(item) && item.getCreativeTab() == MachinePowerCraft.tab);
			// Only blocks that provide a tile are checked for a registered tile id; func_149915_a
			// is called with null and 0.
			TileEntity tile = block instanceof ITileEntityProvider ? ((ITileEntityProvider) block).func_149915_a(null, 0) : null;
			if(tile != null)
				assertNotNull(f.getName(), TileEntity.getIdForClass(tile.getClass()));
		}
		assertNotNull(TileEntity.getIdForClass(TileSubteleporter.class));
		// Only fields declared exactly as Item are checked; fields of any other type, such as the
		// ModItems.items collection, are skipped.
		for(Field f : ModItems.class.getFields())
			if(f.getType() == Item.class)
			{
				Item item = (Item) f.get(null);
				assertTrue(f.getName(), GameRegistry.items.containsValue(item) && ModItems.items.contains(item) && item.getCreativeTab() == MachinePowerCraft.tab);
				assertNotEquals(I18n.func_74838_a(item.func_77658_a() + ".name"), item.func_77658_a() + ".name");
			}
		assertEquals("Machine Power Craft", I18n.func_74838_a("itemGroup.machpcraft"));
		
		assertSame(MPCNetwork.getLineByNumber(0), NetworkRegistry.INSTANCE.channels.get("machpcraft:l0"));
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(MachinePowerCraft.mod) instanceof GuiFactory);
		// Only the first key of worldGenerators is checked, so Oregen must come first in that
		// map's iteration order.
		assertEquals(Oregen.class, GameRegistry.worldGenerators.keySet().iterator().next().getClass());
		Set<Class<?>> handlers = new HashSet<Class<?>>();
		// Gathers the classes of the owners of every listener on the Forge event bus.
		for(EventBus.Listener l : MinecraftForge.EVENT_BUS.listeners)
			handlers.add(l.owner.getClass());
		assertTrue(handlers.contains(WalkeyEvents.class) && handlers.contains(LegendaryHammerEvents.class));
		assertTrue(server.getCommand("listwalkeytalkey") instanceof CommandListWalkeytalkey);
		
		// MarkedPlugin appends in call order, so this requires each of the four calls exactly
		// once, in this order, with the runtime one carrying the mod id and version.
		assertEquals(Arrays.asList("preInit", "init", "postInit", "runtime machpcraft 1.1.6"), MarkedPlugin.calls);
	}
	
	/** The download fails here, so the bundled file is what gets registered. */
	@Test
	public void everyBundledRecipeIsRegistered()
	{
		Host.server();
		Set<String> kinds = new HashSet<String>();
		for(JSONObject r : bundled(null))
		{
			String type = r.getString("type");
			kinds.add(type);
			boolean found = false;
			// Each type is sought in its own registry: oredict by the stacks under "odname",
			// smelting by the furnace result for the input, compressor by looking up the input,
			// crafting#shaped by scanning all shaped recipes for the output, and every other type
			// as an assembler recipe with matching output and "energy".
			if(type.equals("oredict"))
				for(ItemStack s : OreDictionary.getOres(r.getString("odname")))
					found |= same(stack(r.getString("item")), s);
			else if(type.equals("smelting"))
				found = same(stack(r.getString("output")), FurnaceRecipes.func_77602_a().func_151395_a(stack(r.getString("input"))));
			else if(type.equals("compressor"))
			{
				ICompression c = CompressorRecipes.instance().getCompression(stack(r.getString("input")));
				// The found compression must hold the same input stack, count included, not merely
				// accept this one.
				found = same(stack(r.getString("input")), c.getInput()) && same(stack(r.getString("output")), c.getOutput());
			}
			else if(type.equals("crafting#shaped"))
				for(ShapedOreRecipe s : GameRegistry.recipes)
					found |= same(stack(r.getString("output")), s.getRecipeOutput());
			else
				for(IMachineAssemblerRecipe m : MachineAssemblerRegistry.REGISTERED)
					found |= same(stack(r.getString("output")), m.getOutput()) && m.getEnergyUsed() == r.getInt("energy");
			assertTrue(r.toString(), found);
		}
		// Five distinct types must occur, so the file exercises more than the four named branches.
		assertEquals(5, kinds.size());
	}
	
	static ItemStack craft(ItemStack... grid)
	{
		// Returns the result of the recipe matching the nine-stack grid.
		return GameRegistry.findMatchingRecipe(grid).getCraftingResult(grid);
	}
	
	@Test
	public void machineIsCraftedFromBundledRecipes()
	{
		Host.server();
		ItemStack iron = stack("iron_ingot"), copper = new ItemStack(ModItems.copper_ingot), red = stack("redstone");
		// Copper around the edge with redstone, iron, redstone across the middle row must give two
		// circuits.
		ItemStack circuits = craft(copper, copper, copper, red, iron, red, copper, copper, copper);
		assertTrue(same(new ItemStack(ModItems.circuit, 2), circuits));
		ItemStack block = craft(iron, copper, iron, copper, red, copper, iron, copper, iron);
		assertSame(Item.func_150898_a(ModBlocks.machine_block), block.func_77973_b());
		// The circuits stack from the first craft is reused in the generator grid with its
		// field_77994_a set to 1.
		circuits.field_77994_a = 1;
		ItemStack generator = craft(iron, circuits, iron, iron, block, iron, iron, stack("furnace"), iron);
		assertSame(Item.func_150898_a(ModBlocks.fuel_generator), generator.func_77973_b());
	}
	
	/** Four chunks of stone, so that each metal surely gets a vein. */
	@Test
	public void oreGenerationPutsTheModsOresIntoStone()
	{
		World world = Host.world();
		// Block coordinates -6400 and 6400 start chunk -400, 400; 32 by 32 blocks span four
		// chunks, filled with stone from y 0 to 47.
		int x0 = -400 * 16, z0 = 400 * 16;
		for(int x = 0; x < 32; x++)
			for(int z = 0; z < 32; z++)
				for(int y = 0; y < 48; y++)
					world.func_175656_a(new BlockPos(x0 + x, y, z0 + z), Blocks.field_150348_b.func_176223_P());
		// A group of an add-on that rolls 1 of 1 at y 0: placed in every column, on the calling thread.
		final List<Thread> placed = Collections.synchronizedList(new ArrayList<Thread>());
		// Records the calling thread instead of placing anything, so calls can be counted and
		// their thread checked.
		OreInfo always = new OreInfo()
		{
			@Override
			public void generate(Random random, World worldIn, BlockPos pos)
			{
				placed.add(Thread.currentThread());
			}
		};
		// maxChance and maxY both set to 1 to get the roll described above.
		always.maxChance = always.maxY = 1;
		OreInfo.infos.add(always);
		try
		{
			// c % 2 and c / 2 give chunk offsets (0,0), (1,0), (0,1) and (1,1).
			for(int c = 0; c < 4; c++)
				GameRegistry.generateWorld(x0 / 16 + c % 2, z0 / 16 + c / 2, world, null, null);
			// Four chunks of 256 columns each make exactly 1024 calls; a copy of the synchronized
			// list is compared.
			assertEquals(Collections.nCopies(4 * 256, Thread.currentThread()), new ArrayList<Thread>(placed));
		}
		finally
		{
			// Removed in finally so a failed assertion does not leave it generating in other
			// tests.
			OreInfo.infos.remove(always);
		}
		
		Set<Block> found = new HashSet<Block>();
		List<Block> gems = Arrays.asList(ModBlocks.amethyst_ore, ModBlocks.ruby_ore, ModBlocks.sapphire_ore, ModBlocks.topaz_ore);
		for(int x = 0; x < 32; x++)
			for(int z = 0; z < 32; z++)
				for(int y = 0; y < 48; y++)
				{
					Block b = world.func_180495_p(new BlockPos(x0 + x, y, z0 + z)).func_177230_c();
					found.add(b);
					// Gem veins start below 16 and walk at most 5 blocks
					assertTrue(y < 21 || !gems.contains(b));
				}
		List<Block> metals = Arrays.asList(ModBlocks.copper_ore, ModBlocks.tin_ore, ModBlocks.silver_ore, ModBlocks.lead_ore, ModBlocks.uranium_ore);
		for(Block ore : metals)
			assertTrue(ore.func_149739_a() + " in " + found, found.contains(ore));
		// With the metals and gems removed only stone may remain, so generation placed nothing
		// else in the filled area.
		found.removeAll(metals);
		found.removeAll(gems);
		assertEquals(Collections.singleton(Blocks.field_150348_b), found);
	}
	
	@Test
	public void creativeTabIconMovesThroughItsItems()
	{
		Host.server();
		List<ItemStack> items = new ArrayList<ItemStack>();
		// Fills items with the tab's contents in the tab's order.
		MachinePowerCraft.tab.func_78018_a(items);
		// shown is the icon at the first call; the loop below calls until it changes.
		Item shown = MachinePowerCraft.tab.func_78016_d(), now;
		int index = 0;
		// index counts the extra calls; the change must come within 151 of them.
		while((now = MachinePowerCraft.tab.func_78016_d()) == shown)
			assertTrue(++index < 152);
		index = 0;
		// Finds where the newly shown icon sits in the tab's list.
		while(items.get(index).func_77973_b() != now)
			index++;
		// Shown the first time here: each icon stays 152 calls, then the next item's follows, back
		// to the first after the last.
		for(int step = 0; step <= items.size(); step++)
		{
			// Together with the call that first showed this icon, these 151 calls make its 152.
			for(int k = 1; k < 152; k++)
				assertSame(now, MachinePowerCraft.tab.func_78016_d());
			// Wraps round, so with 10 items index 9 is followed by 0; running items.size() + 1
			// steps crosses the wrap at least once.
			index = (index + 1) % items.size();
			assertSame(now = items.get(index).func_77973_b(), MachinePowerCraft.tab.func_78016_d());
		}
	}
}
