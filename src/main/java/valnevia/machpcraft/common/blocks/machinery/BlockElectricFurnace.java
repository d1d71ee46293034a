/*
 * Defines the electric furnace machine on BlockMachineBase. getClientGuiPart builds a
 * GuiElectricFurnace and getServerGuiPart a ContainerElectricFurnace, both around the
 * TileElectricFurnace at the requested coordinates, which func_149915_a creates.
 */
package valnevia.machpcraft.common.blocks.machinery;

import valnevia.machpcraft.client.gui.GuiElectricFurnace;
import valnevia.machpcraft.client.gui.container.ContainerElectricFurnace;
import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.tiles.TileElectricFurnace;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockElectricFurnace extends BlockMachineBase
{
	public BlockElectricFurnace()
	{
		super();
		func_149663_c("machinery.electric_furnace");
	}
	
	@Override
	public boolean hasGui(){ return true; }
	
	@Override
	public Object getClientGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return new GuiElectricFurnace(player, (TileElectricFurnace) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public Object getServerGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return new ContainerElectricFurnace(player, (TileElectricFurnace) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// A new TileElectricFurnace on every call; world and meta are not read, so the tile never
		// depends on block metadata.
		return new TileElectricFurnace();
	}
}
