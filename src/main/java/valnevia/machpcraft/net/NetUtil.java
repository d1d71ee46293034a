package valnevia.machpcraft.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * Writes and reads packet values on a ByteBuf; each value reads back in the order it was written.
 */
public class NetUtil
{
	/** Three ints: x, y, z */
	public static void writeBlockPos(BlockPos pos, ByteBuf buf)
	{
		// The write order x, y, z must match the read order in loadBlockPos.
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
	}
	
	public static BlockPos loadBlockPos(ByteBuf buf)
	{
		int x = buf.readInt();
		int y = buf.readInt();
		int z = buf.readInt();
		return new BlockPos(x, y, z);
	}
	
	/** The tag goes through Forge's tag writer, so it reads back as the same tree */
	public static void writeCompound(ByteBuf buf, NBTTagCompound nbt)
	{
		ByteBufUtils.writeTag(buf, nbt);
	}
	
	public static NBTTagCompound readCompound(ByteBuf buf)
	{
		return ByteBufUtils.readTag(buf);
	}
	
	/** The length as an int (-1 for null), then the bytes */
	public static void writeByteArray(byte[] data, ByteBuf buf)
	{
		if(data == null)
		{
			// -1 keeps null apart from an empty array, which writes length 0.
			buf.writeInt(-1);
			return;
		}
		buf.writeInt(data.length);
		buf.writeBytes(data);
	}
	
	public static byte[] readByteArray(ByteBuf buf)
	{
		int length = buf.readInt();
		// Any negative length reads back as null, not only -1.
		if(length < 0) return null;
		byte[] data = new byte[length];
		// Throws if the buffer holds fewer bytes than the length says.
		buf.readBytes(data);
		return data;
	}
}
