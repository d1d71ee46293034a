// Stand-in for Minecraft 1.9.4 (host): the item form of a block, which places the block when used.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	protected final Block block;

	public ItemBlock(Block block)
	{
		this.block = block;
	}

	// getBlock
	public Block func_179223_d()
	{
		return block;
	}

	// getUnlocalizedName: the block's
	@Override
	public String func_77658_a()
	{
		return block.func_149739_a();
	}

	/** The tab set on this item, else the block's. */
	@Override
	public CreativeTabs getCreativeTab()
	{
		return super.getCreativeTab() != null ? super.getCreativeTab() : block.getCreativeTab();
	}

	/**
	 * Places the block against the clicked face (or into the clicked position when that is air):
	 * the state comes from the block's func_180642_a with metadata 0, then func_180633_a runs and
	 * one item is used up.
	 */
	@Override
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumHand hand, // onItemUse
			EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		IBlockState clicked = world.func_180495_p(pos);
		if(!clicked.func_177230_c().isAir(clicked, world, pos))
			pos = pos.func_177972_a(facing);
		IBlockState there = world.func_180495_p(pos);
		if(stack.field_77994_a <= 0 || !there.func_177230_c().isAir(there, world, pos))
			return EnumActionResult.FAIL;
		// Metadata is always 0 here; Minecraft passes the stack's metadata and checks
		// replaceability rather than air.
		IBlockState state = block.func_180642_a(world, pos, facing, hitX, hitY, hitZ, 0, player);
		world.func_175656_a(pos, state);
		if(world.func_180495_p(pos).func_177230_c() == block)
			block.func_180633_a(world, pos, state, player, stack);
		stack.field_77994_a--;
		return EnumActionResult.SUCCESS;
	}
}
