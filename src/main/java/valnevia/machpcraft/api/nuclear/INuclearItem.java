package valnevia.machpcraft.api.nuclear;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Implementate that to item, that exists in nuclear reactor
 */
public interface INuclearItem
{
	/**
	 * Both hooks get the reactor's position; which one is called depends on whether the reactor is
	 * active.
	 */
	void onUpdatedInActiveReactor(ItemStack i, World world, BlockPos reactor);

	void onUpdatedInInactiveReactor(ItemStack i, World world, BlockPos reactor);
}
