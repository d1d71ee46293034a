/*
 * Connects the compressor and machine assembler to JEI: JEI finds the @JEIPlugin class and calls
 * register, which adds this mod's categories and handlers, links GUI areas and containers to
 * categories, names the blocks behind each category and passes in the recipes already registered.
 * The vanilla smelting and fuel categories are reused for the electric furnace and fuel generator.
 */
package valnevia.machpcraft.intr.jei;

import java.util.Arrays;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeHandler;

import valnevia.machpcraft.api.crafting.compressor.CompressorRecipes;
import valnevia.machpcraft.api.crafting.machineassembler.MachineAssemblerRegistry;
import valnevia.machpcraft.client.gui.GuiCompressor;
import valnevia.machpcraft.client.gui.GuiElectricFurnace;
import valnevia.machpcraft.client.gui.GuiMachineAssembler;
import valnevia.machpcraft.client.gui.container.ContainerCompressor;
import valnevia.machpcraft.client.gui.container.ContainerElectricFurnace;
import valnevia.machpcraft.client.gui.container.ContainerMachineAssembler;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.intr.jei.compressor.CCategory;
import valnevia.machpcraft.intr.jei.compressor.CHandler;
import valnevia.machpcraft.intr.jei.machineassembler.MACategory;
import valnevia.machpcraft.intr.jei.machineassembler.MAHandler;

import net.minecraft.item.ItemStack;

@JEIPlugin
public class JEIIntegrator implements IModPlugin
{

	/**
	 * Nothing is done once the JEI runtime exists.
	 */
	@Override
	public void onRuntimeAvailable(IJeiRuntime jeiRuntime)
	{	
	}

	@Override
	public void register(IModRegistry reg)
	{
		reg.addRecipeCategories(new IRecipeCategory[]
		{
			new MACategory(reg.getJeiHelpers()),
			new CCategory(reg.getJeiHelpers())
		});
		
		reg.addRecipeHandlers(new IRecipeHandler[]
		{
			new MAHandler(),
			new CHandler()
		});
		
		// Click areas are x, y, width and height in GUI pixels; clicking one opens the listed
		// categories.
		reg.addRecipeClickArea(GuiElectricFurnace.class, 100, 35, 14, 14, new String[] {"minecraft.smelting"});
		// Transfer arguments are recipe slot start and count, then player inventory start and
		// count: one recipe slot at 0 and 36 inventory slots from slot 2.
		reg.getRecipeTransferRegistry().addRecipeTransferHandler(ContainerElectricFurnace.class, "minecraft.smelting", 0, 1, 2, 36);
		
		reg.addRecipeClickArea(GuiMachineAssembler.class, 106, 7, 18, 65, new String[] {JEIPrefs.PREF_MACHINE_ASSEMBLER});
		// Nine recipe slots, 0 to 8, with the player inventory starting at slot 10.
		reg.getRecipeTransferRegistry().addRecipeTransferHandler(ContainerMachineAssembler.class, JEIPrefs.PREF_MACHINE_ASSEMBLER, 0, 9, 10, 36);
		
		reg.addRecipeClickArea(GuiCompressor.class, 100, 35, 28, 13, new String[] {JEIPrefs.PREF_COMPRESSOR});
		reg.getRecipeTransferRegistry().addRecipeTransferHandler(ContainerCompressor.class, JEIPrefs.PREF_COMPRESSOR, 0, 1, 2, 36);
		
		// These blocks are shown as the crafting items that perform each category.
		reg.addRecipeCategoryCraftingItem(new ItemStack(ModBlocks.compressor), JEIPrefs.PREF_COMPRESSOR);
		reg.addRecipeCategoryCraftingItem(new ItemStack(ModBlocks.machine_assembler), JEIPrefs.PREF_MACHINE_ASSEMBLER);
		reg.addRecipeCategoryCraftingItem(new ItemStack(ModBlocks.electric_furnace), "minecraft.smelting");
		reg.addRecipeCategoryCraftingItem(new ItemStack(ModBlocks.fuel_generator), "minecraft.fuel");
		
		// Recipes are copied into arrays at this point, so anything registered later does not
		// appear in JEI.
		reg.addRecipes(Arrays.asList(MachineAssemblerRegistry.REGISTERED.toArray()));
		reg.addRecipes(Arrays.asList(CompressorRecipes.instance().getCompressionList().toArray()));
	}
}
