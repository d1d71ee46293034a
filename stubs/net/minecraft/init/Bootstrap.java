// Stand-in for Minecraft 1.9.4 (host): creates and registers the vanilla blocks, items and sounds.
package net.minecraft.init;

public class Bootstrap
{
	private static boolean registered;

	/** Loads Blocks, Items and SoundEvents once; Block and Item call this when they load. */
	public static synchronized void register()
	{
		if(registered)
			return;
		registered = true;
		// reading a field loads its class; the value may still be null while that class is loading
		Object block = Blocks.field_150350_a;
		Object item = Items.field_151137_ax;
		Object sound = SoundEvents.field_187909_gi;
	}
}
