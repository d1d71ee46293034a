package valnevia.machpcraft.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import valnevia.machpcraft.api.mechbook.MechanicalBookCategory;
import valnevia.machpcraft.api.mechbook.MechanicalBookEntry;
import valnevia.machpcraft.api.mechbook.MechanicalBookEntryDummy;
import valnevia.machpcraft.api.mechbook.MechanicalBookRegistry;

/** A mod adds a category and entries to the mechanical book. */
public class MechanicalBookRegistryTest
{
	@Test
	public void categoriesAndEntriesAreRegistered()
	{
		MechanicalBookCategory category = new MechanicalBookCategory()
		{
			@Override
			public String getTitle()
			{
				return "Test";
			}
		};
		MechanicalBookRegistry.registerCategory(category);
		ItemStack icon = new ItemStack(new Item());
		MechanicalBookEntry entry = new MechanicalBookEntryDummy("First", "Text", icon);
		MechanicalBookRegistry.addEntryToCategory(entry, category);
		category.addEntry("Second", "More", icon);
		assertSame(category, MechanicalBookRegistry.categories.get(MechanicalBookRegistry.categories.size() - 1));
		assertEquals(2, category.entries.size());
		assertSame(entry, category.entries.get(0));
		assertEquals("More", category.entries.get(1).getDescription());
		assertSame(icon, category.entries.get(1).getRenderStack());
	}
}
