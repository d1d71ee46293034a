/*
 * Registers recipes with the shared CompressorRecipes and MachineAssemblerRegistry, checks how
 * they are looked up, then removes them again. Fresh Item instances keep these recipes apart from
 * any others. stack() builds each stack and then sets its damage.
 */
package valnevia.machpcraft.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import valnevia.machpcraft.api.crafting.compressor.CompressorRecipes;
import valnevia.machpcraft.api.crafting.machineassembler.IMachineAssemblerRecipe;
import valnevia.machpcraft.api.crafting.machineassembler.MachineAssemblerRecipe;
import valnevia.machpcraft.api.crafting.machineassembler.MachineAssemblerRegistry;

/** Compressor and machine assembler recipes as another mod registers and looks them up. */
public class CraftingRegistryTest
{
	private static ItemStack stack(Item item, int damage)
	{
		ItemStack s = new ItemStack(item);
		s.func_77964_b(damage);
		return s;
	}
	
	@Test
	public void compressionIsFoundByItemAndDamageUnlessTheInputIsWildcard()
	{
		Item exact = new Item(), any = new Item(), out = new Item();
		CompressorRecipes.instance().addCompression(stack(exact, 3), new ItemStack(out));
		// WILDCARD_VALUE as the input's damage lets the compression match the item at any damage,
		// as damage 7 shows below.
		CompressorRecipes.instance().addCompression(stack(any, OreDictionary.WILDCARD_VALUE), new ItemStack(any));
		assertSame(out, CompressorRecipes.instance().getCompression(stack(exact, 3)).getOutput().func_77973_b());
		// Same item but another damage finds nothing, because an exact input is compared on damage
		// too.
		assertNull(CompressorRecipes.instance().getCompression(stack(exact, 4)));
		assertSame(any, CompressorRecipes.instance().getCompression(stack(any, 7)).getOutput().func_77973_b());
		// The list is shared, so both compressions are removed again by their items.
		CompressorRecipes.instance().getCompressionList().removeIf(c -> c.getInput().func_77973_b() == exact || c.getInput().func_77973_b() == any);
	}
	
	@Test
	public void assemblerRecipeTakesEveryInputKind()
	{
		Item item = new Item(), out = new Item();
		Block block = new Block(Material.field_151576_e);
		ItemStack given = stack(item, 2);
		List<ItemStack> list = Arrays.asList(new ItemStack(out), new ItemStack(item));
		ItemStack ore = new ItemStack(new Item());
		OreDictionary.registerOre("ingotTestAssembler", ore);
		// Built and registered as an add-on does: the recipe keeps its energy.
		IMachineAssemblerRecipe r = new MachineAssemblerRecipe(800, new ItemStack(out), given, item, block, list, "ingotTestAssembler", 42);
		MachineAssemblerRegistry.registerRecipe(r);
		assertEquals(800, r.getEnergyUsed());
		assertSame(given, r.getStackForInput(0).get(0));
		// An item or a block comes back wrapped in a stack of it, so only the item is compared.
		assertSame(item, r.getStackForInput(1).get(0).func_77973_b());
		assertSame(Item.func_150898_a(block), r.getStackForInput(2).get(0).func_77973_b());
		// A list comes back as the same object.
		assertSame(list, r.getStackForInput(3));
		// An ore name takes every stack registered under it.
		assertSame(ore.func_77973_b(), r.getStackForInput(4).get(0).func_77973_b());
		// Slots 5 through 8 received no input and give null.
		assertNull(r.getStackForInput(5));
		assertNull(r.getStackForInput(8));
		// Unregisters the recipe so REGISTERED holds what it held before.
		MachineAssemblerRegistry.REGISTERED.remove(r);
	}
}
