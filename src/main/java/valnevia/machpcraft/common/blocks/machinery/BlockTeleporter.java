package valnevia.machpcraft.common.blocks.machinery;

import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.tiles.teleporter.TileTeleporterMain;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Machine block backed by a TileTeleporterMain. It has no GUI, so activating it returns false and
 * a held coordinator gets its onItemUse to link the teleporter.
 */
public class BlockTeleporter extends BlockMachineBase
{
	public BlockTeleporter()
	{
		super();
		func_149663_c("machinery.teleporter");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Each placed block gets its own tile, which holds the target and energy.
		return new TileTeleporterMain();
	}
	
	/**
	 * The rotor is drawn by the tile renderer, so neighbours keep their faces.
	 */
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	/**
	 * Not a full cube either, since the rendered shape does not fill the block.
	 */
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
}
