/*
 * Builds the mechanical book category for basic content, with the mechanical book item as its
 * icon. The constructor registers six entries through the base class. Each entry pairs a name key
 * and a description key with one or more item stacks as icons. getTitle gives the category's own
 * name key.
 */
package valnevia.machpcraft.mechbook;

import valnevia.machpcraft.api.mechbook.MechanicalBookCategory;
import valnevia.machpcraft.api.mechbook.MechanicalBookEntryMultiIcons;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class MBCategoryBases extends MechanicalBookCategory
{
	public MBCategoryBases()
	{
		// The category's icon is set before any entry is added.
		iconStack = new ItemStack(ModItems.mechanical_book);
		
		// Plain entry form: name key, description key and a single vanilla item as icon.
		addEntry("mbook.machpcraft:category.bases-gstart.name", "mbook.machpcraft:category.bases-gstart.desc", new ItemStack(Items.field_151137_ax));
		// Multi-icon entry that carries nine ore blocks as its icons, not just one.
		addEntry(new MechanicalBookEntryMultiIcons("mbook.machpcraft:category.bases-ores.name", "mbook.machpcraft:category.bases-ores.desc", new ItemStack[] {
				new ItemStack(ModBlocks.copper_ore),
				new ItemStack(ModBlocks.tin_ore),
				new ItemStack(ModBlocks.silver_ore),
				new ItemStack(ModBlocks.lead_ore),
				new ItemStack(ModBlocks.uranium_ore),
				new ItemStack(ModBlocks.amethyst_ore),
				new ItemStack(ModBlocks.ruby_ore),
				new ItemStack(ModBlocks.sapphire_ore),
				new ItemStack(ModBlocks.topaz_ore),
		}));
		// Second multi-icon entry, holding the four gem items that match four of the ores above.
		addEntry(new MechanicalBookEntryMultiIcons("mbook.machpcraft:category.bases-gems.name", "mbook.machpcraft:category.bases-gems.desc", new ItemStack[] {
				new ItemStack(ModItems.amethyst),
				new ItemStack(ModItems.ruby),
				new ItemStack(ModItems.sapphire),
				new ItemStack(ModItems.topaz),
		}));
		// The last three entries use the single-icon form, each showing the item the entry covers.
		addEntry("mbook.machpcraft:category.bases-coordinator.name", "mbook.machpcraft:category.bases-coordinator.desc", new ItemStack(ModItems.coordinator));
		addEntry("mbook.machpcraft:category.bases-backpack.name", "mbook.machpcraft:category.bases-backpack.desc", new ItemStack(ModItems.backpack));
		addEntry("mbook.machpcraft:category.bases-enderbackpack.name", "mbook.machpcraft:category.bases-enderbackpack.desc", new ItemStack(ModItems.ender_backpack));
	}
	
	@Override
	public String getTitle()
	{
		return "mbook.machpcraft:category.bases.name";
	}
}
