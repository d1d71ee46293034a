// Stand-in for Minecraft 1.9.4 (host): read access to the blocks and tiles of a world.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockAccess
{
	// getTileEntity
	TileEntity func_175625_s(BlockPos pos);

	// getBlockState
	IBlockState func_180495_p(BlockPos pos);
}
