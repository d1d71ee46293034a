package valnevia.common.utils;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyTile;

import java.util.ArrayList;
import java.util.List;

import valnevia.machpcraft.net.MPCNetwork;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

/**
 * Base tile that saves through readCustomNBT/writeCustomNBT and, on the server only, pushes itself
 * to clients through MPCNetwork when players are near.
 */
public abstract class CommonTileEntity_MPC extends TileEntity implements ITickable
{
	/**
	 * Static, so one 50 ms gap is shared by every tile of every subclass; at most one tile syncs
	 * per 50 ms.
	 */
	public static long lastSyncedTileTime = 0;
	private List<EntityPlayer> playersNearby = new ArrayList<EntityPlayer>();
	private int syncDelay = 0;

	public abstract void readCustomNBT(NBTTagCompound compound);

	public abstract void writeCustomNBT(NBTTagCompound compound);

	public void updateEntity()
	{
	}

	@Override
	public final void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		// Saved with the tile, so a countdown carries over a save and reload.
		syncDelay = compound.func_74762_e("SyncDelay");
		readCustomNBT(compound);
	}

	@Override
	public final NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74768_a("SyncDelay", syncDelay);
		writeCustomNBT(compound);
		return compound;
	}

	public Packet getDescriptionPacket()
	{
		return this.func_189518_D_();
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
		super.onDataPacket(net, pkt);
		readCustomNBT(pkt.func_148857_g());
	}

	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
	{
		// Keeps the tile when only the state changes within the same block, such as a rotation.
		return oldState.func_177230_c() != newState.func_177230_c();
	}

	public SPacketUpdateTileEntity func_189518_D_()
	{
		// Sends the full NBT from func_189517_E_, the same data written to disk.
		return new SPacketUpdateTileEntity(func_174877_v(), 64537, this.func_189517_E_());
	}

	/** Returns the full data of a tileentity in an NBTTagCompound. */
	public NBTTagCompound func_189517_E_()
	{
		return this.func_189515_b(new NBTTagCompound());
	}

	/** Handles the syncing of data when a client joins the game. Primarily
	 * used to transmit the same data available with getDescriptionPacket(),
	 * unless your custom TileEntity needs to send something different. */
	public void handleUpdateTag(NBTTagCompound nbt)
	{
		this.func_145839_a(nbt);
	}

	public final void func_73660_a()
	{
		updateEntity();

		if(!field_145850_b.field_72995_K && hasSync())
		{
			// Taken before the list is replaced, to see whether anyone entered or left the box.
			int prev = playersNearby != null ? playersNearby.size() : 0;
			playersNearby = field_145850_b.func_72872_a(EntityPlayer.class, getSyncRad());

			// A change in player count sets the counter 80 below the delay. With the default delay
			// of 80 that is 0, so no shortcut, only a restart.
			if(playersNearby.size() != prev)
				syncDelay = getSyncDelay() - 80;

			if(syncDelay < getSyncDelay())
				syncDelay++;

			// A sync happens once the counter, which stops at the delay, reaches it.
			if(syncDelay >= getSyncDelay() && System.currentTimeMillis() - lastSyncedTileTime > 50L)
			{
				MPCNetwork.sync(this);
				syncDelay = 0;
				// Stamped after the send, so the next tile anywhere waits at least 50 ms.
				lastSyncedTileTime = System.currentTimeMillis();
			}
		}
	}

	private boolean hasLoaded = false;

	public void onLoad()
	{
		// hasLoaded stops a second load event for the same tile. The load event is only posted on
		// the server.
		if(this instanceof IEnergyTile && !field_145850_b.field_72995_K && !hasLoaded)
		{
			hasLoaded = true;
			MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent((IEnergyTile) this));
		}
	}

	private boolean hasUnloaded = false;

	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		unloadEnergyTile();
	}

	/** A chunk that unloads leaves its tiles valid, so they leave the energy net here too. */
	@Override
	public void onChunkUnload()
	{
		super.onChunkUnload();
		unloadEnergyTile();
	}

	/** hasUnloaded stops a second unload event for the same tile, as hasLoaded does for loading. */
	private void unloadEnergyTile()
	{
		if(this instanceof IEnergyTile && !field_145850_b.field_72995_K && !hasUnloaded)
		{
			hasUnloaded = true;
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent((IEnergyTile) this));
		}
	}

	protected AxisAlignedBB getSyncRad()
	{
		// A box 256 blocks wide centred on the tile, 128 each way on every axis.
		return new AxisAlignedBB(field_174879_c.func_177958_n() - 128, field_174879_c.func_177956_o() - 128, field_174879_c.func_177952_p() - 128, field_174879_c.func_177958_n() + 128, field_174879_c.func_177956_o() + 128, field_174879_c.func_177952_p() + 128);
	}

	protected boolean hasSync()
	{
		return true;
	}

	protected int getSyncDelay()
	{
		return 80;
	}
}
