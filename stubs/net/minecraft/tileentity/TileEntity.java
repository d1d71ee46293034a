// Stand-in for Minecraft 1.9.4 (host): a tile entity, with its world, position and saved data.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity
{
	private static final Map<String, Class<? extends TileEntity>> ID_TO_CLASS = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> CLASS_TO_ID = new HashMap<Class<? extends TileEntity>, String>();

	/** A render box covering everything, for tiles that draw beyond their block. */
	public static final AxisAlignedBB INFINITE_EXTENT_AABB = new AxisAlignedBB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
			Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

	// worldObj
	protected World field_145850_b;
	// pos
	protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
	protected boolean tileEntityInvalid;

	/** addMapping: registers the class under the id written as "id" in its saved data. */
	public static void func_145826_a(Class<? extends TileEntity> clazz, String id)
	{
		ID_TO_CLASS.put(id, clazz);
		CLASS_TO_ID.put(clazz, id);
	}

	public static String getIdForClass(Class<? extends TileEntity> clazz)
	{
		return CLASS_TO_ID.get(clazz);
	}

	/** Creates the registered tile named by the compound's "id" and reads the compound into it; null when unknown. */
	public static TileEntity create(World world, NBTTagCompound nbt)
	{
		Class<? extends TileEntity> clazz = ID_TO_CLASS.get(nbt.func_74779_i("id"));
		if(clazz == null)
			return null;
		try
		{
			TileEntity te = clazz.getDeclaredConstructor().newInstance();
			te.setWorldObj(world);
			te.func_145839_a(nbt);
			return te;
		}
		catch(ReflectiveOperationException e)
		{
			// A tile that cannot be built throws here; Minecraft logs the failure and gives null.
			throw new RuntimeException("Cannot create tile entity " + clazz.getName(), e);
		}
	}

	// getWorld
	public World func_145831_w()
	{
		return field_145850_b;
	}

	public void setWorldObj(World world)
	{
		this.field_145850_b = world;
	}

	// getPos
	public BlockPos func_174877_v()
	{
		return field_174879_c;
	}

	public void setPos(BlockPos pos)
	{
		this.field_174879_c = pos;
	}

	// readFromNBT: the position from "x", "y", "z"
	public void func_145839_a(NBTTagCompound nbt)
	{
		this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
	}

	// writeToNBT: "id" when the class is registered, and "x", "y", "z"
	public NBTTagCompound func_189515_b(NBTTagCompound nbt)
	{
		String id = CLASS_TO_ID.get(getClass());
		// An unregistered class writes no "id" here; Minecraft throws a RuntimeException instead.
		if(id != null)
			nbt.func_74778_a("id", id);
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		return nbt;
	}

	public NBTTagCompound serializeNBT()
	{
		return func_189515_b(new NBTTagCompound());
	}

	public void deserializeNBT(NBTTagCompound nbt)
	{
		func_145839_a(nbt);
	}

	// getUpdateTag
	public NBTTagCompound func_189517_E_()
	{
		return func_189515_b(new NBTTagCompound());
	}

	// getUpdatePacket; none by default
	public SPacketUpdateTileEntity func_189518_D_()
	{
		return null;
	}

	/** Receives the update packet on the client; nothing by default. */
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
	}

	/** Whether the world drops this tile when the state at its position changes; by default on any change. */
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
	{
		// Any state change counts here; Forge compares only the blocks for Minecraft's own tiles.
		return oldState != newState;
	}

	/** Called when the tile is put into a world. */
	public void onLoad()
	{
	}

	public void onChunkUnload()
	{
	}

	// markDirty; the host saves nothing in between
	public void func_70296_d()
	{
	}

	// invalidate
	public void func_145843_s()
	{
		tileEntityInvalid = true;
	}

	// validate
	public void func_145829_t()
	{
		tileEntityInvalid = false;
	}

	public boolean isInvalid()
	{
		return tileEntityInvalid;
	}

	// getMaxRenderDistanceSquared
	public double func_145833_n()
	{
		return 4096.0D;
	}

	public AxisAlignedBB getRenderBoundingBox()
	{
		return new AxisAlignedBB(field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(),
				field_174879_c.func_177958_n() + 1, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 1);
	}
}
