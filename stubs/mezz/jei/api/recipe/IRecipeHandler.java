// Stand-in for the JEI API: turns registered recipes of one class into wrappers of a category.
package mezz.jei.api.recipe;

public interface IRecipeHandler<T>
{
	/** The class (or interface) of the recipes this handler takes. */
	Class<T> getRecipeClass();

	/** The uid of the category its recipes go in. */
	String getRecipeCategoryUid();

	IRecipeWrapper getRecipeWrapper(T recipe);

	/** Recipes that are not valid are left out. */
	boolean isRecipeValid(T recipe);
}
