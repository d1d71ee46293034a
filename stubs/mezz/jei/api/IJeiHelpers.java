// Stand-in for the JEI API: helpers JEI gives plugins.
package mezz.jei.api;

public interface IJeiHelpers
{
	IGuiHelper getGuiHelper();
}
