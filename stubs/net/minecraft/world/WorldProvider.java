// Stand-in for Minecraft 1.9.4 (host): the dimension a world belongs to.
package net.minecraft.world;

public class WorldProvider
{
	private final int dimension;

	public WorldProvider(int dimension)
	{
		this.dimension = dimension;
	}

	public int getDimension()
	{
		return dimension;
	}
}
