/*
 * Defines the machine assembler on BlockMachineBase. The block creates a TileMachineAssembler, and
 * its GUI-part methods wrap the tile at x, y, z in a GuiMachineAssembler or a
 * ContainerMachineAssembler.
 */
package valnevia.machpcraft.common.blocks.machinery;

import valnevia.machpcraft.client.gui.GuiMachineAssembler;
import valnevia.machpcraft.client.gui.container.ContainerMachineAssembler;
import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.tiles.TileMachineAssembler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMachineAssembler extends BlockMachineBase
{
	public BlockMachineAssembler()
	{
		super();
		func_149663_c("machinery.machine_assembler");
	}
	
	@Override
	public boolean hasGui(){ return true; }
	
	@Override
	public Object getClientGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		// The cast requires func_175625_s to return a TileMachineAssembler or null for x, y, z;
		// any other type throws ClassCastException.
		return new GuiMachineAssembler(player, (TileMachineAssembler) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public Object getServerGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return new ContainerMachineAssembler(player, (TileMachineAssembler) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileMachineAssembler();
	}
}
