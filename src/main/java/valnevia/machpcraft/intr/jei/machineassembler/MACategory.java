/*
 * Lays out one machine assembler recipe for JEI on a blank 116 by 54 panel, under the id MAHandler
 * files its wrappers under. setRecipe places nine input slots as a 3 by 3 grid and fills each from
 * the wrapper's list of accepted stacks for that slot. It then places the output slot to the right
 * of the middle row.
 */
package valnevia.machpcraft.intr.jei.machineassembler;

import java.util.List;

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
 * The machine assembler's recipes: the 3x3 grid as in the assembler (slots 0 to 8 by rows), the
 * output on the right.
 */
public class MACategory implements IRecipeCategory
{
	/**
	 * Set to the index after grid slots 0 to 8, so it never clashes with them.
	 */
	public static final int OUTPUT = 9;
	
	private final IDrawable background;
	
	public MACategory(IJeiHelpers helpers)
	{
		// 54 high is three 18-pixel rows; the width leaves room for the output slot at x 94.
		background = helpers.getGuiHelper().createBlankDrawable(116, 54);
	}

	@Override
	public String getUid()
	{
		return JEIPrefs.PREF_MACHINE_ASSEMBLER;
	}

	@Override
	public String getTitle()
	{
		return I18n.func_74838_a(ModBlocks.machine_assembler.func_149739_a() + ".name");
	}

	@Override
	public IDrawable getBackground()
	{
		return background;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setRecipe(IRecipeLayout layout, IRecipeWrapper wrapper)
	{
		IGuiItemStackGroup stacks = layout.getItemStacks();
		List<?> inputs = wrapper.getInputs();
		
		for(int i = 0; i < 9; i++)
		{
			// Slots run by rows: slot i sits at column i % 3, row i / 3, so slot 5 goes to (36,
			// 18).
			stacks.init(i, true, (i % 3) * 18, (i / 3) * 18);
			// Each input is the list of stacks the slot accepts, as MAWrapper.getInputs builds it,
			// so the cast expects an MAWrapper.
			stacks.set(i, (List<ItemStack>) inputs.get(i));
		}
		
		// y 18 lines the output up with the middle row of the grid.
		stacks.init(OUTPUT, false, 94, 18);
		stacks.set(OUTPUT, (ItemStack) wrapper.getOutputs().get(0));
	}
}
