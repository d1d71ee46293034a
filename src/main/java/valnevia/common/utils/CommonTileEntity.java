/*
 * Base for tile entities that keep their own data in readCustomNBT and writeCustomNBT and their
 * per-tick work in updateEntity, which the final overrides call, the NBT ones after the
 * superclass. The packet built in func_145844_m and onDataPacket carry the same custom data, so
 * saved and synced state share one format.
 */
package valnevia.common.utils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class CommonTileEntity extends TileEntity implements ITickable
{
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
	{
		// Returns true only when the block itself differs, so a state change within the same block
		// keeps this tile entity and its fields.
		return oldState.func_177230_c() != newState.func_177230_c();
	}
	
	public abstract void readCustomNBT(NBTTagCompound nbt);
	
	public abstract void writeCustomNBT(NBTTagCompound nbt);
	
	public void updateEntity()
	{
		
	}
	
	@Override
	public final void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		readCustomNBT(nbt);
	}
	
	@Override
	public final NBTTagCompound func_189515_b(NBTTagCompound nbt)
	{
		super.func_189515_b(nbt);
		writeCustomNBT(nbt);
		return nbt;
	}
	
	public Packet func_145844_m()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		writeCustomNBT(nbt);
		
		return new SPacketUpdateTileEntity(func_174877_v(), 64537, nbt);
	}
	
	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
		super.onDataPacket(net, pkt);
		readCustomNBT(pkt.func_148857_g());
	}
	
	public final void func_73660_a()
	{
		updateEntity();
	}
}
