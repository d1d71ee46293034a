/*
 * Lets a client replace the data tag of an item in its own inventory on the server. setData packs
 * the player's UUID, the slot and the new tag into one compound, which is the whole wire form. On
 * receipt, getData looks the player up by that UUID in the running server's player list and
 * unpacks the slot and tag. onMessage queues the write onto the server thread only when that
 * player is the connection's own player.
 */
package valnevia.machpcraft.net.pkt;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import valnevia.machpcraft.MachinePowerCraft;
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

public class PacketSetItemDataTag implements IMessage, IMessageHandler<PacketSetItemDataTag, IMessage>
{
	/**
	 * Holds the keys Player, ItemStackData and Slot, and is replaced whole by fromBytes.
	 */
	private NBTTagCompound nbt = new NBTTagCompound();
	
	public PacketSetItemDataTag setData(EntityPlayer player, int slot, NBTTagCompound itemData)
	{
		nbt.func_186854_a("Player", player.func_110124_au());
		nbt.func_74782_a("ItemStackData", itemData);
		nbt.func_74768_a("Slot", slot);
		return this;
	}
	
	public Map.Entry<EntityPlayerMP, Map.Entry<NBTTagCompound, Integer>> getData()
	{
		EntityPlayerMP player = null;
		MinecraftServer server = MachinePowerCraft.proxy.getCurrentServer();
		// The player is null when no server is running or no online player has the UUID; it then
		// fails the sender check in onMessage, so nothing is written.
		if(server != null) player = server.func_184103_al().func_177451_a(nbt.func_186857_a("Player"));
		return new ArrayEntry<>(player, new ArrayEntry<>(nbt.func_74775_l("ItemStackData"), nbt.func_74762_e("Slot")));
	}

	@Override
	public IMessage onMessage(PacketSetItemDataTag message, MessageContext ctx)
	{
		final Map.Entry<EntityPlayerMP, Map.Entry<NBTTagCompound, Integer>> data = message.getData();
		final EntityPlayerMP player = data.getKey();
		// Only the sender's own item is written, on the server thread.
		if(ctx.side == Side.SERVER && player == ctx.getServerHandler().field_147369_b)
			player.func_71121_q().func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					// The slot index comes from the packet, and an empty slot leaves nothing to
					// change.
					ItemStack stack = player.field_71071_by.func_70301_a(data.getValue().getValue());
					if(stack != null) stack.func_77982_d(data.getValue().getKey());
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
