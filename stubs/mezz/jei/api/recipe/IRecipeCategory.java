// Stand-in for the JEI API: a kind of recipe (a machine), with how its recipes are shown.
package mezz.jei.api.recipe;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;

public interface IRecipeCategory
{
	/** The unique id handlers, click areas and crafting items name. */
	String getUid();

	/** The shown (translated) title. */
	String getTitle();

	IDrawable getBackground();

	/** Places a recipe's stacks into the layout's slots. */
	void setRecipe(IRecipeLayout layout, IRecipeWrapper wrapper);
}
