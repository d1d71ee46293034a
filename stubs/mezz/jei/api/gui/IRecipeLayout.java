// Stand-in for the JEI API: the layout of one recipe being shown, filled by its category.
package mezz.jei.api.gui;

public interface IRecipeLayout
{
	IGuiItemStackGroup getItemStacks();
}
