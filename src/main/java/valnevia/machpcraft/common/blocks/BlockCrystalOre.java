/*
 * Defines an ore block whose drop comes from a template stack: the stack's item and metadata, a
 * count from 1 up to the stack's size, and a fixed experience amount.
 */
package valnevia.machpcraft.common.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockCrystalOre extends Block
{
	public ItemStack stack;
	public int xpDrop;
	
	public BlockCrystalOre(int xp, ItemStack drop)
	{
		super(Material.field_151576_e);
		
		// setExpDrop returns this, which lets the constructor set the template stack in the same
		// statement.
		setExpDrop(xp).stack = drop;
	}
	
	public BlockCrystalOre setExpDrop(int xpDrop)
	{
		this.xpDrop = xpDrop;
		return this;
	}
	
	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int meta)
	{
		return xpDrop;
	}
	
	public Item func_180660_a(IBlockState state, Random random, int fortune)
	{
		return stack.func_77973_b();
	}
	
	public int quantityDropped(IBlockState state, int fortune, Random random)
	{
		// nextInt(size) + 1 gives 1 to size. For example, a template of size 3 drops 1, 2 or 3.
		// The stack size must be at least 1, because nextInt rejects 0.
		return random.nextInt(stack.field_77994_a) + 1;
	}
	
	public int func_180651_a(IBlockState state)
	{
		return stack.func_77952_i();
	}
}
