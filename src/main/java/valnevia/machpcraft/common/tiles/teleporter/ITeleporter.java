package valnevia.machpcraft.common.tiles.teleporter;

import net.minecraft.util.math.BlockPos;

/**
 * A tile the coordinator can link to a target. Called on both sides, so it must not send
 * anything itself.
 */
public interface ITeleporter
{
	/**
	 * Sets the block to teleport onto, in dimension dim. Returns false when the link is refused.
	 */
	public boolean setTarget(int dim, BlockPos pos);
}
