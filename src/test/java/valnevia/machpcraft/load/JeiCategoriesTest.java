package valnevia.machpcraft.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import mezz.jei.JeiStandIn;
import mezz.jei.ModRegistry;
import mezz.jei.RecipeLayout;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.intr.jei.JEIPrefs;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnaceOutput;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.oredict.OreDictionary;

/** The JEI categories, click areas and transfers as JEI builds them once the mod has loaded. */
public class JeiCategoriesTest
{
	/** The layout the category makes from the wrapper whose output is the recipe's, or null. */
	static RecipeLayout find(IRecipeCategory category, JSONObject recipe, int outputSlot)
	{
		// Builds a layout for every wrapper under the category's uid, in registry order, and
		// returns the first whose outputSlot holds a stack matching the recipe's "output"; two
		// wrappers with the same output resolve to the earlier one.
		for(IRecipeWrapper w : JeiStandIn.registry.getRecipeWrappers(category.getUid()))
		{
			RecipeLayout layout = JeiStandIn.layout(category, w);
			if(LoadTest.same(LoadTest.stack(recipe.getString("output")), layout.slots.get(outputSlot).stacks.get(0)))
				return layout;
		}
		// Reached only when no wrapper matched; callers assert non-null, with the recipe text as
		// the message.
		return null;
	}
	
	@Test
	public void categoriesHoldTheRegisteredRecipes()
	{
		Host.server();
		ModRegistry reg = JeiStandIn.registry;
		IRecipeCategory compressor = reg.getCategory(JEIPrefs.PREF_COMPRESSOR);
		assertEquals("Compressor", compressor.getTitle());
		for(JSONObject r : LoadTest.bundled("compressor"))
		{
			// Compressor layouts hold the input at slot 0 and the output at slot 1, so the output
			// is looked for at 1 and the input is checked at 0.
			RecipeLayout layout = find(compressor, r, 1);
			assertNotNull(r.toString(), layout);
			assertTrue(r.toString(), layout.slots.get(0).input && !layout.slots.get(1).input);
			assertTrue(LoadTest.same(LoadTest.stack(r.getString("input")), layout.slots.get(0).stacks.get(0)));
		}
		
		IRecipeCategory assembler = reg.getCategory(JEIPrefs.PREF_MACHINE_ASSEMBLER);
		assertEquals("Machine Assembler", assembler.getTitle());
		for(JSONObject r : LoadTest.bundled("machineassembler"))
		{
			// Assembler layouts hold the nine ingredients at slots 0 to 8 and the output at 9.
			RecipeLayout layout = find(assembler, r, 9);
			assertNotNull(r.toString(), layout);
			JSONArray items = r.getJSONArray("items");
			for(int i = 0; i < 9; i++)
			{
				String spec = items.getString(i);
				// An "@i:" spec names one item, parsed from what follows the three-character
				// prefix, so "@i:iron_ingot" expects exactly stack("iron_ingot"); any other spec
				// is an ore dictionary name whose registered stacks must all appear in the slot,
				// in the same order.
				List<ItemStack> expected = spec.startsWith("@i:") ? Collections.singletonList(LoadTest.stack(spec.substring(3))) : OreDictionary.getOres(spec);
				List<ItemStack> shown = layout.slots.get(i).stacks;
				// Sizes are compared first so that the index loop below cannot run past the end of
				// expected.
				assertEquals(r + " slot " + i, expected.size(), shown.size());
				for(int j = 0; j < shown.size(); j++)
					assertSame(expected.get(j).func_77973_b(), shown.get(j).func_77973_b());
			}
		}
	}
	
	/**
	 * Static, so it keeps growing across runs: x is raised by 10 before each placement, giving
	 * 15010, 15020 and 15030 in the first run and fresh positions in any later run in the same
	 * JVM.
	 */
	private static int x = 15000;
	
	@After
	public void close()
	{
		// Passing null here and closing the player's container undoes what each block click
		// opened.
		Minecraft.func_71410_x().func_147108_a(null);
		Host.player().closeContainer();
	}
	
	@Test
	public void clickAreasAndTransfersFitTheMachineScreens()
	{
		ModRegistry reg = JeiStandIn.registry;
		EntityPlayerMP player = Host.player();
		int transfers = 0;
		for(Block block : new Block[] {ModBlocks.compressor, ModBlocks.electric_furnace, ModBlocks.machine_assembler})
		{
			BlockPos pos = new BlockPos(x += 10, 64, 0);
			Host.world().func_175656_a(pos, block.func_176223_P());
			// Clicks the block from above with the main hand; the next two lines take the screen
			// that is then current and the player's field_71070_bA as that machine's.
			block.func_180639_a(Host.world(), pos, Host.world().func_180495_p(pos), player, EnumHand.MAIN_HAND, null, EnumFacing.UP, 0.5F, 1F, 0.5F);
			GuiContainer screen = (GuiContainer) Minecraft.func_71410_x().field_71462_r;
			Container container = player.field_71070_bA;
			
			// The last area registered for the screen's exact class wins; if none matches, area
			// stays null and the bounds check below throws.
			ModRegistry.ClickArea area = null;
			for(ModRegistry.ClickArea a : reg.clickAreas)
				if(a.guiClass == screen.getClass())
					area = a;
			// The area must fit inside the screen's field_146999_f by field_147000_g box; only its
			// far edges are checked.
			assertTrue(area.x + area.width <= screen.field_146999_f && area.y + area.height <= screen.field_147000_g);
			// Each category the area opens is one this machine makes
			for(String uid : area.uids)
			{
				boolean made = false;
				for(ModRegistry.CraftingItem c : reg.craftingItems)
					made |= c.stack.func_77973_b() == Item.func_150898_a(block) && c.uids.contains(uid);
				assertTrue(uid, made);
			}
			
			// Each of these machines has one transfer handler
			int before = transfers;
			for(ModRegistry.TransferHandler t : reg.transferHandlers)
				if(t.containerClass == container.getClass())
				{
					transfers++;
					assertTrue(area.uids.contains(t.uid));
					// Ingredients go into the machine's input slots and come from the player's 36
					for(int i = t.recipeSlotStart; i < t.recipeSlotStart + t.recipeSlotCount; i++)
					{
						Slot s = container.func_75139_a(i);
						assertFalse(t.uid + " " + i, s instanceof SlotFurnaceOutput);
						// Input slots must not be backed by the player's own inventory object.
						assertNotSame(player.field_71071_by, s.field_75224_c);
					}
					assertEquals(36, t.inventorySlotCount);
					for(int i = t.inventorySlotStart; i < t.inventorySlotStart + t.inventorySlotCount; i++)
						assertSame(t.uid + " " + i, player.field_71071_by, container.func_75139_a(i).field_75224_c);
				}
			assertEquals(block.toString(), before + 1, transfers);
		}
		// Every registered handler must have matched one of the three machines, so none targets
		// another container.
		assertEquals(reg.transferHandlers.size(), transfers);
	}
}
