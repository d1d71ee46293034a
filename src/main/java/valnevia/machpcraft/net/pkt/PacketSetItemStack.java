/*
 * Lets a client set the stack its own player holds on the server. setData writes the player's UUID
 * and, if one is given, the stack into the same compound, so the stack's fields sit beside the
 * Player key. getData resolves the player from the server's player list and reads a stack back
 * from that compound. onMessage applies it on the server thread after checking the sender and the
 * stack.
 */
package valnevia.machpcraft.net.pkt;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.util.ItemStackUtil;
import valnevia.machpcraft.intr.builtin.ArrayEntry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSetItemStack implements IMessage, IMessageHandler<PacketSetItemStack, IMessage>
{
	private NBTTagCompound nbt = new NBTTagCompound();
	
	public PacketSetItemStack setData(EntityPlayer player, ItemStack item)
	{
		nbt.func_186854_a("Player", player.func_110124_au());
		// The item's fields go straight into this compound rather than under a key of their own.
		if(item != null) item.func_77955_b(nbt);
		return this;
	}
	
	public Map.Entry<EntityPlayerMP, ItemStack> getData()
	{
		EntityPlayerMP player = null;
		MinecraftServer server = MachinePowerCraft.proxy.getCurrentServer();
		// With no server, or an offline UUID, the player is null and never equals the sender, so
		// the handler does nothing.
		if(server != null) player = server.func_184103_al().func_177451_a(nbt.func_186857_a("Player"));
		return new ArrayEntry<>(player, ItemStack.func_77949_a(nbt));
	}

	@Override
	public IMessage onMessage(PacketSetItemStack message, MessageContext ctx)
	{
		final Map.Entry<EntityPlayerMP, ItemStack> data = message.getData();
		final EntityPlayerMP player = data.getKey();
		// Only the sender's own held stack, on the server thread, and only used up: the same item,
		// no more of it, or nothing.
		if(ctx.side == Side.SERVER && player == ctx.getServerHandler().field_147369_b)
			player.func_71121_q().func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					ItemStack held = player.field_71071_by.func_70445_o();
					// && binds before ||, so a null stack is always accepted; otherwise it must
					// match the held item and not exceed its count. For example, 4 sent against 10
					// held is set, while 12 sent is ignored.
					if(data.getValue() == null || ItemStackUtil.itemsEqual(held, data.getValue()) && data.getValue().field_77994_a <= held.field_77994_a)
						player.field_71071_by.func_70437_b(data.getValue());
				}
			});
		return null;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		nbt = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeTag(buf, nbt);
	}
}
