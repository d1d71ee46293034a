// Stand-in for Minecraft 1.9.4 (host): one block together with a value for each of its properties.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState
{
	// getBlock
	Block func_177230_c();

	// getValue
	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	// withProperty: the state of the same block with property set to value
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	// getActualState
	IBlockState func_185899_b(IBlockAccess world, BlockPos pos);
}
