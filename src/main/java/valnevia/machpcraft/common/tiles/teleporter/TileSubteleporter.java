package valnevia.machpcraft.common.tiles.teleporter;

import valnevia.common.utils.CommonTileEntity_MPC;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * A part of a teleporter that belongs to the main teleporter at mainPos; links made on it go to
 * the main one.
 */
public class TileSubteleporter extends CommonTileEntity_MPC implements ITeleporter
{
	public BlockPos mainPos;
	
	/**
	 * The main teleporter in this world, or null while mainPos is unset or holds something else.
	 */
	public TileTeleporterMain getMain()
	{
		// The world is null until the tile is placed in one; getMain returns null then.
		if(mainPos == null || field_145850_b == null)
			return null;
		
		TileEntity tile = field_145850_b.func_175625_s(mainPos);
		return tile instanceof TileTeleporterMain ? (TileTeleporterMain) tile : null;
	}
	
	@Override
	public boolean setTarget(int dim, BlockPos pos)
	{
		TileTeleporterMain main = getMain();
		// Without a main teleporter the link is refused, so the coordinator sees it fail.
		return main != null && main.setTarget(dim, pos);
	}
	
	@Override
	protected boolean hasSync()
	{
		return false;
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		// An unset mainPos writes no keys, and readCustomNBT reads the missing MainX back as null.
		if(mainPos != null)
		{
			nbt.func_74768_a("MainX", mainPos.func_177958_n());
			nbt.func_74768_a("MainY", mainPos.func_177956_o());
			nbt.func_74768_a("MainZ", mainPos.func_177952_p());
		}
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		if(nbt.func_74764_b("MainX"))
			mainPos = new BlockPos(nbt.func_74762_e("MainX"), nbt.func_74762_e("MainY"), nbt.func_74762_e("MainZ"));
		else mainPos = null;
	}
}
