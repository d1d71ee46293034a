/*
 * Defines a metal machine block backed by a TileEnderPort that records the unique id of whoever
 * placed it. On placement it reuses the tile already at the position, or creates a fresh one. It
 * sets the owner and then stores the tile back into the world.
 */
package valnevia.machpcraft.common.blocks;

import valnevia.machpcraft.common.tiles.TileEnderPort;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockEnderPort extends BlockContainer
{
	public BlockEnderPort()
	{
		super(Material.field_151573_f);
		func_149672_a(SoundType.field_185852_e);
		func_149663_c("machinery.ender_port");
	}
	
	public TileEnderPort createNewTileEntity(World world, int meta)
	{
		return new TileEnderPort();
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase ent,
			ItemStack stack)
	{
		super.func_180633_a(world, pos, state, ent, stack);
		// Falls back to a new tile when the world holds none of this type, so the owner can always
		// be written.
		TileEnderPort port = world.func_175625_s(pos) instanceof TileEnderPort ? (TileEnderPort) world
				.func_175625_s(pos) : createNewTileEntity(world, 0);
		port.owner = ent.func_110124_au();
		world.func_175690_a(pos, port);
	}
	
	/**
	 * Forwards to createNewTileEntity, so both creation paths build the same tile type.
	 */
	public TileEntity func_149915_a(World world, int meta)
	{
		return createNewTileEntity(world, meta);
	}
}
