// Stand-in for Minecraft 1.9.4 (host): the vanilla sound events the mod names.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents
{
	// UI_BUTTON_CLICK
	public static final SoundEvent field_187909_gi = SoundEvent.func_187502_a("ui.button.click");
	/** A bucket poured out. */
	public static final SoundEvent ITEM_BUCKET_EMPTY = SoundEvent.func_187502_a("item.bucket.empty");
}
