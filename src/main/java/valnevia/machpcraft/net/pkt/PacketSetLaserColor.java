/*
 * Lets a client change a laser's color. setData sets the color on the given tile at once and
 * records its position, so the sender sees the change before the server acts. The server handler
 * then looks up the tile at that position on the server thread and sets its color if it is a laser
 * within reach.
 */
package valnevia.machpcraft.net.pkt;

import io.netty.buffer.ByteBuf;

import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.net.NetUtil;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSetLaserColor implements IMessage, IMessageHandler<PacketSetLaserColor, IMessage>
{
	private BlockPos pos;
	private int color;
	
	public PacketSetLaserColor setData(TileLaser laser, int color)
	{
		laser.color = color;
		this.color = color;
		pos = laser.func_174877_v();
		return this;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		// Color goes first, then position; fromBytes reads them back in this order.
		buf.writeInt(color);
		NetUtil.writeBlockPos(pos, buf);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		color = buf.readInt();
		pos = NetUtil.loadBlockPos(buf);
	}

	@Override
	public IMessage onMessage(final PacketSetLaserColor message, MessageContext ctx)
	{
		if(ctx.side == Side.SERVER)
		{
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			// On the server thread, and only a laser within the reach its screen allows (8 blocks).
			player.func_71121_q().func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					if(player.func_174818_b(message.pos) > 64D) return;
					TileEntity te = player.field_70170_p.func_175625_s(message.pos);
					// Any other tile at that position, or none, is left untouched.
					if(te instanceof TileLaser) ((TileLaser) te).color = message.color;
				}
			});
		}
		return null;
	}

}
