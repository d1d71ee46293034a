/*
 * Defines a low-hardness glass-material pipe block. Each placement gets a new TileItemPipe, and
 * the four overridden state checks all answer false.
 */
package valnevia.machpcraft.common.blocks;

import valnevia.machpcraft.common.tiles.ipipe.TileItemPipe;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockItemPipe extends BlockContainer
{
	public BlockItemPipe()
	{
		super(Material.field_151592_s);
		func_149711_c(0.1F);
		func_149672_a(SoundType.field_185853_f);
		func_149663_c("item_pipe");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Builds a separate tile for every pipe block, so pipes share no state through this block.
		return new TileItemPipe();
	}
	
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	public boolean func_185481_k(IBlockState state)
	{
		return false;
	}
	
	public boolean func_176214_u()
	{
		return false;
	}
}
