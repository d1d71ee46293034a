/*
 * Carries a block break sound to a player by a round trip through the client. A copy holding a
 * block state reaches the client. The client handler turns that state into a sound name, the
 * registry name of a sound reached from the state's block, and returns a new copy holding that
 * name as its reply. The server handler then plays that name to the sending player as a custom
 * sound in the blocks category, with the same position, volume and pitch.
 */
package valnevia.machpcraft.net.pkt;

import io.netty.buffer.ByteBuf;

import valnevia.machpcraft.net.NetUtil;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketCustomSound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketPlayBlockBreakSound implements IMessage, IMessageHandler<PacketPlayBlockBreakSound, PacketPlayBlockBreakSound>
{
	/**
	 * Set by the name constructor or read from the wire, and passed to the sound packet as is on
	 * the server.
	 */
	public String soundName;
	private IBlockState state;
	private float x, y, z, volume, pitch;

	public PacketPlayBlockBreakSound(){}

	/**
	 * Position, volume and pitch are narrowed to floats because they travel as four-byte floats.
	 */
	public PacketPlayBlockBreakSound(IBlockState state, double x, double y, double z, double volume, double pitch)
	{
		this.state = state;
		this.x = (float) x;
		this.y = (float) y;
		this.z = (float) z;
		this.volume = (float) volume;
		this.pitch = (float) pitch;
	}

	public PacketPlayBlockBreakSound(String sound, double x, double y, double z, double volume, double pitch)
	{
		this.soundName = sound;
		this.x = (float) x;
		this.y = (float) y;
		this.z = (float) z;
		this.volume = (float) volume;
		this.pitch = (float) pitch;
	}

	@Override
	public PacketPlayBlockBreakSound onMessage(PacketPlayBlockBreakSound message, MessageContext ctx)
	{
		if(ctx.side == Side.SERVER)
		{
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			player.field_71135_a.func_147359_a(new SPacketCustomSound(message.soundName, SoundCategory.BLOCKS, message.x, message.y, message.z, message.volume, message.pitch));
		}

		// On the client, state must be non-null, so only a copy built from a state can be handled
		// there; the server returns null and sends no reply.
		return ctx.side == Side.CLIENT ? new PacketPlayBlockBreakSound(message.state.func_177230_c().func_185467_w().func_185845_c().getRegistryName().toString(), message.x, message.y, message.z, message.volume, message.pitch) : null;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Each optional field is preceded by a presence flag and read in the order toBytes writes
		// them; an absent field stays null.
		if(buf.readBoolean()) state = Block.func_176220_d(buf.readInt());
		if(buf.readBoolean()) soundName = new String(NetUtil.readByteArray(buf));
		x = buf.readFloat();
		y = buf.readFloat();
		z = buf.readFloat();
		volume = buf.readFloat();
		pitch = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(state != null);
		// The state travels as its block state id and is rebuilt from that id on the other side.
		if(state != null) buf.writeInt(Block.func_176210_f(state));
		buf.writeBoolean(soundName != null);
		if(soundName != null) NetUtil.writeByteArray(soundName.getBytes(), buf);
		buf.writeFloat(x);
		buf.writeFloat(y);
		buf.writeFloat(z);
		buf.writeFloat(volume);
		buf.writeFloat(pitch);
	}
}
