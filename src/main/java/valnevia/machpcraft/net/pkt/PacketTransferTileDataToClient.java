/*
 * The constructor or prepare snapshots the tile's position and its written compound at that
 * moment, so later changes are not included. prepare lets a no-argument instance be filled and
 * passed on in one chained call. On the wire the position comes first, then the compound, and the
 * client handler reads the compound into the tile found at that position.
 */
package valnevia.machpcraft.net.pkt;

import io.netty.buffer.ByteBuf;

import valnevia.machpcraft.net.NetUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Sends a tile entity's saved data to the client, which loads it into its own copy of the tile.
 */
public class PacketTransferTileDataToClient implements IMessage, IMessageHandler<PacketTransferTileDataToClient, IMessage>
{
	/**
	 * Taken once when the message is built and not refreshed before sending.
	 */
	public NBTTagCompound tileData;
	public BlockPos pos;

	public PacketTransferTileDataToClient(TileEntity tile)
	{
		this.pos = tile.func_174877_v();
		this.tileData = tile.func_189515_b(new NBTTagCompound());
	}

	public PacketTransferTileDataToClient(){}

	public PacketTransferTileDataToClient prepare(TileEntity tile)
	{
		this.pos = tile.func_174877_v();
		this.tileData = tile.func_189515_b(new NBTTagCompound());
		return this;
	}

	@Override
	public IMessage onMessage(final PacketTransferTileDataToClient message, MessageContext ctx)
	{
		// Loaded on the client thread, into the world shown then, if any.
		if(ctx.side == Side.CLIENT)
			Minecraft.func_71410_x().func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					World world = Minecraft.func_71410_x().field_71441_e;
					TileEntity te = world == null ? null : world.func_175625_s(message.pos);
					// With no tile at that position, the data is dropped.
					if(te != null) te.func_145839_a(message.tileData);
				}
			});
		return null;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Must read in the order toBytes writes: position, then compound.
		this.pos = NetUtil.loadBlockPos(buf);
		this.tileData = NetUtil.readCompound(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		NetUtil.writeBlockPos(pos, buf);
		NetUtil.writeCompound(buf, tileData);
	}
}
