// Stand-in for the JEI API: the running JEI, handed to plugins once loaded (the mod reads nothing from it).
package mezz.jei.api;

public interface IJeiRuntime
{
}
