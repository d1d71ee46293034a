/*
 * Defines the fuel generator on BlockMachineBase. func_149915_a gives each block a
 * TileFuelGenerator, and the two GUI-part methods find that tile again at x, y, z and wrap it in a
 * GuiFuelGenerator or a ContainerFuelGenerator.
 */
package valnevia.machpcraft.common.blocks.machinery;

import valnevia.machpcraft.client.gui.GuiFuelGenerator;
import valnevia.machpcraft.client.gui.container.ContainerFuelGenerator;
import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.tiles.TileFuelGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFuelGenerator extends BlockMachineBase
{
	public BlockFuelGenerator()
	{
		super();
		func_149663_c("machinery.fuel_generator");
	}
	
	@Override
	public boolean hasGui(){ return true; }
	
	@Override
	public Object getClientGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		// Same rule as getServerGuiPart: func_175625_s must yield a TileFuelGenerator or null
		// here, otherwise the cast throws ClassCastException.
		return new GuiFuelGenerator(player, (TileFuelGenerator) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public Object getServerGuiPart(EntityPlayer player, World world, int x, int y, int z)
	{
		return new ContainerFuelGenerator(player, (TileFuelGenerator) world.func_175625_s(new BlockPos(x, y, z)));
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileFuelGenerator();
	}
}
