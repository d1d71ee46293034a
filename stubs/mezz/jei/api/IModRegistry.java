// Stand-in for the JEI API: what a plugin registers into while JEI loads.
package mezz.jei.api;

import java.util.List;

import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

public interface IModRegistry
{
	IJeiHelpers getJeiHelpers();

	void addRecipeCategories(IRecipeCategory... categories);

	void addRecipeHandlers(IRecipeHandler<?>... handlers);

	/** Recipes of any class; each goes through the handler for its class. */
	void addRecipes(List<?> recipes);

	/** Clicking the area (x, y, width, height) of the screen shows the categories. */
	void addRecipeClickArea(Class<? extends GuiContainer> guiClass, int x, int y, int width, int height, String... recipeCategoryUids);

	/** The stack (a machine) makes the recipes of the categories. */
	void addRecipeCategoryCraftingItem(ItemStack craftingItem, String... recipeCategoryUids);

	IRecipeTransferRegistry getRecipeTransferRegistry();
}
