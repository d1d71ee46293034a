// Stand-in for Minecraft 1.9.4 (host): the packet carrying a tile entity's data to clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity implements Packet
{
	private final NBTTagCompound nbt;

	/**
	 * pos and tileEntityType are dropped here; Minecraft keeps them.
	 */
	public SPacketUpdateTileEntity(BlockPos pos, int tileEntityType, NBTTagCompound nbt)
	{
		this.nbt = nbt;
	}

	// getNbtCompound
	public NBTTagCompound func_148857_g()
	{
		return nbt;
	}
}
