package valnevia.machpcraft.common.blocks.machinery;

import valnevia.machpcraft.client.gui.GuiComputer;
import valnevia.machpcraft.client.gui.container.ContainerEmpty;
import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.tiles.TileComputer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Machine block backed by a TileComputer that can drive a redstone signal on each side.
 */
public class BlockComputer extends BlockMachineBase
{
	public BlockComputer()
	{
		super();
		func_149663_c("machinery.computer");
	}
	
	@Override
	public boolean hasGui()
	{
		return true;
	}
	
	@Override
	public Object getClientGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		// The instanceof check makes a missing or foreign tile yield null instead of a failed
		// cast.
		if(world.func_175625_s(new BlockPos(x, y, z)) instanceof TileComputer)
			return new GuiComputer((TileComputer) world.func_175625_s(new BlockPos(x, y, z)));
		return null;
	}
	
	@Override
	public Object getServerGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		// The computer has no slots, so the server side only needs an empty container to keep the
		// screen open.
		if(world.func_175625_s(new BlockPos(x, y, z)) instanceof TileComputer)
			return new ContainerEmpty();
		return null;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileComputer();
	}
	
    /**
     * Weak power per side is read from the tile's REDSTONE map; side points from the receiving
     * block towards the computer, so the level is the one set for the opposite side. A side with
     * no entry, or a missing tile, gives 0.
     */
    public int func_180656_a(IBlockState blockState, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
        TileComputer computer = world.func_175625_s(pos) instanceof TileComputer ? (TileComputer) world.func_175625_s(pos) : null;
        return computer != null && computer.REDSTONE.get(side.func_176734_d()) != null ? computer.REDSTONE.get(side.func_176734_d()).intValue() : 0;
    }
    
    /**
     * A power source: without it the solid block would pass on only strong power, and neighbours
     * would never see the weak power above.
     */
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }
    
    /**
     * Returning true lets redstone connect on every side, whether or not that side is powered.
     */
    public boolean canConnectRedstone(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return true;
    }
}
