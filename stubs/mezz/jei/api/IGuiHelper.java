// Stand-in for the JEI API: makes drawables for recipe categories.
package mezz.jei.api;

import mezz.jei.api.gui.IDrawable;

/**
 * Only blank drawables; JEI's helper makes many kinds.
 */
public interface IGuiHelper
{
	/** A drawable of the given size that draws nothing. */
	IDrawable createBlankDrawable(int width, int height);
}
