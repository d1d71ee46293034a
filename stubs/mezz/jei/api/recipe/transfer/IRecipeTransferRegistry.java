// Stand-in for the JEI API: where plugins say which container slots a recipe of a category can be moved into.
package mezz.jei.api.recipe.transfer;

import net.minecraft.inventory.Container;

public interface IRecipeTransferRegistry
{
	/**
	 * The recipe's inputs go to container slots recipeSlotStart.. (recipeSlotCount of them); the
	 * items are taken from slots inventorySlotStart.. (inventorySlotCount of them).
	 */
	void addRecipeTransferHandler(Class<? extends Container> containerClass, String recipeCategoryUid, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount);
}
