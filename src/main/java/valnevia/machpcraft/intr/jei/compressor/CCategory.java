/*
 * Lays out one compressor recipe for JEI on a blank 82 by 18 panel, under the same id that
 * CHandler files its wrappers under. JEI reads the id, title and background, then calls setRecipe
 * for each recipe, which places one input slot and one output slot and fills them from the
 * wrapper's first input and first output.
 */
package valnevia.machpcraft.intr.jei.compressor;

import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.intr.jei.JEIPrefs;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

/**
 * The compressor's recipes: the input on the left, the output on the right.
 */
public class CCategory implements IRecipeCategory
{
	/**
	 * Slot indexes within the stack group; init and set must use the same index for the same slot.
	 */
	public static final int INPUT = 0, OUTPUT = 1;
	
	private final IDrawable background;
	
	public CCategory(IJeiHelpers helpers)
	{
		background = helpers.getGuiHelper().createBlankDrawable(82, 18);
	}

	@Override
	public String getUid()
	{
		return JEIPrefs.PREF_COMPRESSOR;
	}

	@Override
	public String getTitle()
	{
		// The title is the compressor block's translated name, its unlocalized name plus ".name".
		return I18n.func_74838_a(ModBlocks.compressor.func_149739_a() + ".name");
	}

	@Override
	public IDrawable getBackground()
	{
		return background;
	}

	@Override
	public void setRecipe(IRecipeLayout layout, IRecipeWrapper wrapper)
	{
		IGuiItemStackGroup stacks = layout.getItemStacks();
		
		// The gap between the slots is where the arrow goes.
		stacks.init(INPUT, true, 0, 0);
		stacks.init(OUTPUT, false, 64, 0);
		
		// The casts expect a CWrapper, whose input and output lists each hold exactly one stack.
		stacks.set(INPUT, (ItemStack) wrapper.getInputs().get(0));
		stacks.set(OUTPUT, (ItemStack) wrapper.getOutputs().get(0));
	}
}
