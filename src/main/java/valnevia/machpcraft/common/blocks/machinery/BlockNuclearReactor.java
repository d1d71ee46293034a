/*
 * Defines the nuclear reactor on BlockMachineBase. func_149915_a creates a TileNuclearReactor, and
 * the GUI-part methods wrap the tile at the given position in a GuiNuclearReactor or a
 * ContainerNuclearReactor.
 */
package valnevia.machpcraft.common.blocks.machinery;

import valnevia.machpcraft.client.gui.GuiNuclearReactor;
import valnevia.machpcraft.client.gui.container.ContainerNuclearReactor;
import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.tiles.TileNuclearReactor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockNuclearReactor extends BlockMachineBase
{
	public BlockNuclearReactor()
	{
		super();
		func_149663_c("machinery.nuclear_reactor");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// A fresh TileNuclearReactor per call; world and meta are not read.
		return new TileNuclearReactor();
	}
	
	@Override
	public boolean hasGui(){ return true; }
	
	@Override
	public Object getClientGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return new GuiNuclearReactor(player, (TileNuclearReactor) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public Object getServerGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return new ContainerNuclearReactor(player, (TileNuclearReactor) world.func_175625_s(new BlockPos(x, y, z)));
	}
}
