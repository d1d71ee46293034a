/*
 * Tells JEI which recipe objects belong to the compressor category and how to show them. JEI
 * matches registered objects against getRecipeClass and drops any that isRecipeValid rejects. It
 * wraps the rest in a CWrapper and files them under the id CCategory also returns.
 * CCategory.setRecipe then reads the single input and output from that wrapper.
 */
package valnevia.machpcraft.intr.jei.compressor;

import java.util.Collections;
import java.util.List;

import mezz.jei.api.recipe.IRecipeHandler;
import mezz.jei.api.recipe.IRecipeWrapper;

import valnevia.machpcraft.api.crafting.compressor.CompressorRecipes.ICompression;
import valnevia.machpcraft.intr.jei.JEIPrefs;

import net.minecraft.item.ItemStack;

/**
 * Puts the compressor's registered compressions into the compressor category.
 */
public class CHandler implements IRecipeHandler<ICompression>
{
	@Override
	public Class<ICompression> getRecipeClass()
	{
		return ICompression.class;
	}

	@Override
	public String getRecipeCategoryUid()
	{
		return JEIPrefs.PREF_COMPRESSOR;
	}

	@Override
	public IRecipeWrapper getRecipeWrapper(ICompression recipe)
	{
		return new CWrapper(recipe);
	}

	@Override
	public boolean isRecipeValid(ICompression recipe)
	{
		// A compression missing either stack is left out, since the category would have nothing to
		// put in that slot.
		return recipe.getInput() != null && recipe.getOutput() != null;
	}
	
	/** One compression: one input stack and one output stack. */
	public static class CWrapper implements IRecipeWrapper
	{
		/**
		 * The wrapper holds the recipe itself and asks it for its stacks on each call.
		 */
		public final ICompression recipe;
		
		public CWrapper(ICompression recipe)
		{
			this.recipe = recipe;
		}
		
		@Override
		public List<ItemStack> getInputs()
		{
			return Collections.singletonList(recipe.getInput());
		}
		
		@Override
		public List<ItemStack> getOutputs()
		{
			return Collections.singletonList(recipe.getOutput());
		}
	}
}
