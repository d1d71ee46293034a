/*
 * Defines the solar panel block. Its func_185496_a override returns the shape that the tile's
 * SolarCollection gives for the position, but only when the tile's world has field_72995_K set;
 * otherwise it falls back to the base box.
 */
package valnevia.machpcraft.common.blocks.machinery;

import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.networking.SolarCollection;
import valnevia.machpcraft.common.tiles.TileSolarPanel;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSolarPanel extends BlockMachineBase
{
	public BlockSolarPanel()
	{
		super();
		func_149663_c("machinery.solar_panel");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileSolarPanel();
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess access, BlockPos pos)
	{
		TileEntity te = access.func_175625_s(pos);
		if(te != null && !te.func_145831_w().field_72995_K)
			return super.func_185496_a(state, access, pos);
		
		// A null tile skips the first test, and a null tile or one that is not a TileSolarPanel
		// gives sc null, so both fall back to the base box.
		SolarCollection sc = te instanceof TileSolarPanel ? ((TileSolarPanel) te).solar : null;
		if(sc != null)
			return sc.forPos(pos);
		return super.func_185496_a(state, access, pos);
	}
}
