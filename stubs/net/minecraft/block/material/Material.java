// Stand-in for Minecraft 1.9.4 (host): what a block is made of.
package net.minecraft.block.material;

public class Material
{
	/** Air: nothing there. */
	public static final Material AIR = new Material(false);
	// IRON
	public static final Material field_151573_f = new Material(true);
	// ROCK
	public static final Material field_151576_e = new Material(true);
	// GLASS: light passes through
	public static final Material field_151592_s = new Material(false);
	/** Wood: its blocks burn as fuel. */
	public static final Material WOOD = new Material(true);
	/** Water: a liquid, seen through. */
	public static final Material WATER = new Material(false);

	private final boolean opaque;

	public Material(boolean opaque)
	{
		this.opaque = opaque;
	}

	/** Whether a whole block of it hides what is behind it. */
	public boolean isOpaque()
	{
		return opaque;
	}
}
