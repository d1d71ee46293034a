package valnevia.machpcraft.intr.jei.machineassembler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.recipe.IRecipeHandler;
import mezz.jei.api.recipe.IRecipeWrapper;

import valnevia.machpcraft.api.crafting.machineassembler.IMachineAssemblerRecipe;
import valnevia.machpcraft.intr.jei.JEIPrefs;

import net.minecraft.item.ItemStack;

/**
 * Puts the machine assembler's registered recipes into the assembler category.
 */
public class MAHandler implements IRecipeHandler<IMachineAssemblerRecipe>
{
	@Override
	public Class<IMachineAssemblerRecipe> getRecipeClass()
	{
		return IMachineAssemblerRecipe.class;
	}

	@Override
	public String getRecipeCategoryUid()
	{
		return JEIPrefs.PREF_MACHINE_ASSEMBLER;
	}

	@Override
	public IRecipeWrapper getRecipeWrapper(IMachineAssemblerRecipe recipe)
	{
		return new MAWrapper(recipe);
	}

	@Override
	public boolean isRecipeValid(IMachineAssemblerRecipe recipe)
	{
		// Only the output must exist; empty grid slots are allowed and come through as null.
		return recipe.getOutput() != null;
	}
	
	/** One assembler recipe: the nine grid slots and one output. */
	public static class MAWrapper implements IRecipeWrapper
	{
		public final IMachineAssemblerRecipe recipe;
		
		public MAWrapper(IMachineAssemblerRecipe recipe)
		{
			this.recipe = recipe;
		}
		
		/**
		 * The accepted stacks of grid slots 0 to 8, in order; a slot the recipe leaves empty is null.
		 */
		@Override
		public List<List<ItemStack>> getInputs()
		{
			// Always nine entries, one per grid slot, matching MACategory's loop.
			List<List<ItemStack>> inputs = new ArrayList<List<ItemStack>>();
			for(int i = 0; i < 9; i++)
			{
				// The recipe's list for the slot, or null where it takes nothing.
				inputs.add(recipe.getStackForInput(i));
			}
			return inputs;
		}
		
		@Override
		public List<ItemStack> getOutputs()
		{
			return Collections.singletonList(recipe.getOutput());
		}
	}
}
