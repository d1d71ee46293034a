/*
 * Builds the mechanical book category for advanced machines, with the teleporter block as its
 * icon. It registers two single-icon entries, for the teleporter and the quarry.
 */
package valnevia.machpcraft.mechbook;

import valnevia.machpcraft.api.mechbook.MechanicalBookCategory;
import valnevia.machpcraft.init.ModBlocks;

import net.minecraft.item.ItemStack;

public class MBCategoryHitech extends MechanicalBookCategory
{
	public MBCategoryHitech()
	{
		iconStack = new ItemStack(ModBlocks.teleporter);
		
		addEntry("mbook.machpcraft:category.hitech-teleporter.name", "mbook.machpcraft:category.hitech-teleporter.desc", new ItemStack(ModBlocks.teleporter));
		addEntry("mbook.machpcraft:category.hitech-quarry.name", "mbook.machpcraft:category.hitech-quarry.desc", new ItemStack(ModBlocks.quarry));
	}
	
	@Override
	public String getTitle()
	{
		return "mbook.machpcraft:category.hitech.name";
	}
}
