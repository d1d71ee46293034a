// Stand-in for the JEI API: something JEI draws, such as a category's background.
package mezz.jei.api.gui;

/**
 * Only the size; JEI's interface also draws.
 */
public interface IDrawable
{
	int getWidth();

	int getHeight();
}
