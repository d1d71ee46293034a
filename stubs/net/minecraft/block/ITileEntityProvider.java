// Stand-in for Minecraft 1.9.4 (host): a block that owns a tile entity.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
	// createNewTileEntity
	TileEntity func_149915_a(World world, int meta);
}
