// Stand-in for the JEI API: one recipe as JEI sees it.
package mezz.jei.api.recipe;

import java.util.List;

public interface IRecipeWrapper
{
	/** The inputs; each an ItemStack or a list of accepted ItemStacks. */
	List<?> getInputs();

	/** The outputs; each an ItemStack or a list of ItemStacks. */
	List<?> getOutputs();
}
