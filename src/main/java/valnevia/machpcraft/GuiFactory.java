/*
 * Forge GUI handler that turns a GUI id and a block position into a server-side container and a
 * matching client-side screen. Both methods read the block state at the position and then switch
 * on the id. The mechanism id hands the work to the block's own getServerGuiPart or
 * getClientGuiPart, for machine blocks and lasers. Any id not listed returns null, so Forge opens
 * nothing.
 */
package valnevia.machpcraft;

import valnevia.machpcraft.client.gui.GuiBackpack;
import valnevia.machpcraft.client.gui.GuiEnderBackpack;
import valnevia.machpcraft.client.gui.GuiMechanicalBook;
import valnevia.machpcraft.client.gui.GuiWalkeyTalkey;
import valnevia.machpcraft.client.gui.container.ContainerBackpack;
import valnevia.machpcraft.client.gui.container.ContainerEmpty;
import valnevia.machpcraft.client.gui.container.ContainerEnderBackpack;
import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.blocks.machinery.BlockLaser;
import valnevia.machpcraft.reference.R;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiFactory implements IGuiHandler
{
	/**
	 * Builds the server container for the id. The block state is read for every id, but only the
	 * mechanism case uses it.
	 */
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		IBlockState state = world.func_180495_p(pos);
		world.func_175625_s(pos);
		switch(ID)
		{
			case R.Gui.GUI_ENDERCHEST : return new ContainerEnderBackpack(player);
			case R.Gui.GUI_MECH_BOOK : return new ContainerEmpty();
			case R.Gui.GUI_MECHANISM : {
				// Machine blocks and lasers each supply their own container, chosen by the block's
				// class rather than by its tile entity.
				if(state.func_177230_c() instanceof BlockMachineBase)
				{
					return ((BlockMachineBase)state.func_177230_c()).getServerGuiPart(player, world, x, y, z);
				}else if(state.func_177230_c() instanceof BlockLaser)
				{
					return ((BlockLaser)state.func_177230_c()).getServerGuiPart(player, world, x, y, z);
				}
			}
			// unmatched blocks fall through to the empty container
			case R.Gui.GUI_WALKEY_TALKEY : {
				return new ContainerEmpty();
			}
			case R.Gui.GUI_BACKPACK : return new ContainerBackpack(player);
			default : return null;
		}
	}

	/**
	 * Client counterpart of the server method. Each case must stay paired with the server case of
	 * the same id. For example, the backpack id gives ContainerBackpack there and GuiBackpack
	 * here, and an unmatched mechanism block gives ContainerEmpty there and GuiWalkeyTalkey here.
	 */
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		IBlockState state = world.func_180495_p(pos);
		world.func_175625_s(pos);
		switch(ID)
		{
			case R.Gui.GUI_ENDERCHEST : return new GuiEnderBackpack(player);
			case R.Gui.GUI_MECH_BOOK : return new GuiMechanicalBook();
			case R.Gui.GUI_MECHANISM : {
				if(state.func_177230_c() instanceof BlockMachineBase)
				{
					return ((BlockMachineBase)state.func_177230_c()).getClientGuiPart(player, world, x, y, z);
				}else if(state.func_177230_c() instanceof BlockLaser)
				{
					return ((BlockLaser)state.func_177230_c()).getClientGuiPart(player, world, x, y, z);
				}
			}
			// unmatched blocks fall through to the walkey-talkey gui
			case R.Gui.GUI_WALKEY_TALKEY : {
				return new GuiWalkeyTalkey();
			}
			case R.Gui.GUI_BACKPACK : return new GuiBackpack(player);
			default : return null;
		}
	}
}
