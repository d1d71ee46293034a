// Stand-in for Minecraft 1.9.4 (host): an ore vein replacing a target block (stone by default).
package net.minecraft.world.gen.feature;

import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenMinable
{
	private final IBlockState oreBlock;
	private final int numberOfBlocks;
	private final Predicate<IBlockState> target;

	public WorldGenMinable(IBlockState state, int blockCount)
	{
		this(state, blockCount, new Predicate<IBlockState>()
		{
			@Override
			public boolean apply(IBlockState input)
			{
				return input != null && input.func_177230_c() == Blocks.field_150348_b;
			}
		});
	}

	public WorldGenMinable(IBlockState state, int blockCount, Predicate<IBlockState> target)
	{
		this.oreBlock = state;
		this.numberOfBlocks = blockCount;
		this.target = target;
	}

	/**
	 * A random walk of numberOfBlocks steps from pos; every visited target block becomes the ore.
	 * Returns true when at least one block was placed.
	 */
	public boolean func_180709_b(World world, Random rand, BlockPos pos) // generate
	{
		boolean placed = false;
		BlockPos at = pos;

		for(int i = 0; i < numberOfBlocks; i++)
		{
			if(target.apply(world.func_180495_p(at)))
			{
				world.func_180501_a(at, oreBlock, 2);
				placed = true;
			}
			// Minecraft fills blobs along a random line instead, so vein shapes differ.
			at = at.func_177972_a(EnumFacing.field_82609_l[rand.nextInt(EnumFacing.field_82609_l.length)]);
		}
		return placed;
	}
}
