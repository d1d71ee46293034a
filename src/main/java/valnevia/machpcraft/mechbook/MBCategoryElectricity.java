/*
 * Builds the mechanical book category for powered machines and parts. The constructor sets the
 * fuel generator as the category icon. It then registers eleven entries through the base class.
 * Each entry takes a name key, a description key and one item stack of the block or item it
 * covers. getTitle returns the category's name key.
 */
package valnevia.machpcraft.mechbook;

import valnevia.machpcraft.api.mechbook.MechanicalBookCategory;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.item.ItemStack;

public class MBCategoryElectricity extends MechanicalBookCategory
{
	public MBCategoryElectricity()
	{
		// The category icon is the same block as the first entry.
		iconStack = new ItemStack(ModBlocks.fuel_generator);
		
		// Every entry uses the three-argument form, with the key pair ending in .name and .desc
		// under the electricity- prefix.
		addEntry("mbook.machpcraft:category.electricity-fuel_generator.name", "mbook.machpcraft:category.electricity-fuel_generator.desc", new ItemStack(ModBlocks.fuel_generator));
		// Entries mix ModBlocks and ModItems icons. Items such as the circuit and walkeytalkey are
		// not placed blocks.
		addEntry("mbook.machpcraft:category.electricity-circuit.name", "mbook.machpcraft:category.electricity-circuit.desc", new ItemStack(ModItems.circuit));
		addEntry("mbook.machpcraft:category.electricity-machine_assembler.name", "mbook.machpcraft:category.electricity-machine_assembler.desc", new ItemStack(ModBlocks.machine_assembler));
		addEntry("mbook.machpcraft:category.electricity-electric_furnace.name", "mbook.machpcraft:category.electricity-electric_furnace.desc", new ItemStack(ModBlocks.electric_furnace));
		addEntry("mbook.machpcraft:category.electricity-solar_panel.name", "mbook.machpcraft:category.electricity-solar_panel.desc", new ItemStack(ModBlocks.solar_panel));
		addEntry("mbook.machpcraft:category.electricity-lunar_panel.name", "mbook.machpcraft:category.electricity-lunar_panel.desc", new ItemStack(ModBlocks.lunar_panel));
		addEntry("mbook.machpcraft:category.electricity-compressor.name", "mbook.machpcraft:category.electricity-compressor.desc", new ItemStack(ModBlocks.compressor));
		addEntry("mbook.machpcraft:category.electricity-walkeytalkey.name", "mbook.machpcraft:category.electricity-walkeytalkey.desc", new ItemStack(ModItems.walkeytalkey));
		addEntry("mbook.machpcraft:category.electricity-laser.name", "mbook.machpcraft:category.electricity-laser.desc", new ItemStack(ModBlocks.laser));
		addEntry("mbook.machpcraft:category.electricity-nuclear_reactor.name", "mbook.machpcraft:category.electricity-nuclear_reactor.desc", new ItemStack(ModBlocks.nuclear_reactor));
		addEntry("mbook.machpcraft:category.electricity-computer.name", "mbook.machpcraft:category.electricity-computer.desc", new ItemStack(ModBlocks.computer));
	}
	
	/**
	 * The title key sits one level above the per-entry keys, without a suffix after electricity.
	 */
	@Override
	public String getTitle()
	{
		return "mbook.machpcraft:category.electricity.name";
	}
}
