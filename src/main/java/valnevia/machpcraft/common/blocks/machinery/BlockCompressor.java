/*
 * Defines the compressor machine on BlockMachineBase. It reports a GUI, getClientGuiPart wraps the
 * position's TileCompressor in a GuiCompressor and getServerGuiPart wraps it in a
 * ContainerCompressor, and func_149915_a supplies that tile.
 */
package valnevia.machpcraft.common.blocks.machinery;

import valnevia.machpcraft.client.gui.GuiCompressor;
import valnevia.machpcraft.client.gui.container.ContainerCompressor;
import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.tiles.TileCompressor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCompressor extends BlockMachineBase
{
	public BlockCompressor()
	{
		super();
		func_149663_c("machinery.compressor");
	}
	
	@Override
	public boolean hasGui(){ return true; }
	
	@Override
	public Object getClientGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		// Because of the cast, func_175625_s must yield a TileCompressor or null at x, y, z; any
		// other type throws ClassCastException.
		return new GuiCompressor(player, (TileCompressor) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public Object getServerGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return new ContainerCompressor(player, (TileCompressor) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileCompressor();
	}
}
