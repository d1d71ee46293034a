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

public class PacketSetItemStack implements IMessage, IMessageHandler<PacketSetItemStack, IMessage>
{
	private NBTTagCompound nbt = new NBTTagCompound();
	
	public PacketSetItemStack setData(EntityPlayer player, ItemStack item)
	{
		nbt.func_186854_a("Player", player.func_110124_au());
		if(item != null) item.func_77955_b(nbt);
		return this;
	}
	
	public Map.Entry<EntityPlayerMP, ItemStack> getData()
	{
		EntityPlayerMP player = null;
		MinecraftServer server = MachinePowerCraft.proxy.getCurrentServer();
		if(server != null) player = server.func_184103_al().func_177451_a(nbt.func_186857_a("Player"));
		return new ArrayEntry<>(player, ItemStack.func_77949_a(nbt));
	}

	@Override
	public IMessage onMessage(PacketSetItemStack message, MessageContext ctx)
	{
		Map.Entry<EntityPlayerMP, ItemStack> data = message.getData();
		EntityPlayerMP player = data.getKey();
		player.field_71071_by.func_70437_b(data.getValue());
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
