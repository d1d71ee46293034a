// Stand-in for Minecraft 1.9.4 (host): small math helpers.
package net.minecraft.util.math;

public class MathHelper
{
	// floor_double
	public static int func_76128_c(double value)
	{
		return (int) Math.floor(value);
	}

	// cos
	public static float func_76134_b(float value)
	{
		// Exact Math.cos here; Minecraft reads a sine table, so its values differ slightly.
		return (float) Math.cos(value);
	}
}
