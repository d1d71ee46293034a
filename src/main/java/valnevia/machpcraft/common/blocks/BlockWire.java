/*
 * Defines a low-hardness metal wire block, with each placement backed by a new TileWire. Its four
 * state checks all answer false, and its break handler only passes through to the parent.
 */
package valnevia.machpcraft.common.blocks;

import valnevia.machpcraft.common.tiles.wire.TileWire;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockWire extends BlockContainer
{
	public BlockWire()
	{
		super(Material.field_151573_f);
		func_149711_c(0.1F);
		func_149663_c("base_wire");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileWire();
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
	
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		// Removal behaves exactly as in BlockContainer, with no extra drops or cleanup.
		super.func_180663_b(world, pos, state);
	}
}
