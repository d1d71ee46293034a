// Stand-in for Minecraft 1.9.4 (host): what a block is made of.
package net.minecraft.block.material;

public class Material
{
	/** Air: nothing there. */
	public static final Material AIR = new Material();
	// IRON
	public static final Material field_151573_f = new Material();
	// ROCK
	public static final Material field_151576_e = new Material();
	// GLASS
	public static final Material field_151592_s = new Material();
}
