package valnevia.machpcraft.api.util;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Turns dye stacks into colours for tinting.
 */
public class DyeUtil
{
	/** 0xRRGGBB colour of each dye, by the dye's damage value */
	private static final int[] DYE_COLORS = new int[]
	{
		0x1D1D21, // 0 black (ink sac)
		0xB02E26, // 1 red
		0x5E7C16, // 2 green
		0x835432, // 3 brown (cocoa beans)
		0x3C44AA, // 4 blue (lapis lazuli)
		0x8932B8, // 5 purple
		0x169C9C, // 6 cyan
		0x9D9D97, // 7 light gray
		0x474F52, // 8 gray
		0xF38BAA, // 9 pink
		0x80C71F, // 10 lime
		0xFED83D, // 11 yellow
		0x3AB3DA, // 12 light blue
		0xC74EBD, // 13 magenta
		0xF9801D, // 14 orange
		0xF9FFFE  // 15 white (bone meal)
	};
	
	public static boolean isDye(ItemStack stack)
	{
		// A null stack is not a dye.
		return stack != null && stack.func_77973_b() == Items.field_151100_aR;
	}
	
	/** The dye's colour as 0xRRGGBB; white for a stack that is not a dye. */
	public static int getDyeColorInt(ItemStack stack)
	{
		if(!isDye(stack)) return 0xFFFFFF;
		// Keeps the damage value inside the table: 17 gives 1, red; -3 gives 3, brown.
		return DYE_COLORS[Math.abs(stack.func_77952_i()) % DYE_COLORS.length];
	}
}
