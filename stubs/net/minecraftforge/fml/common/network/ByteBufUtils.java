// Stand-in for Forge 1.9.4 (host): writes NBT tags to netty buffers.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	/** A presence flag, then the tag's binary form. A null tag is the flag alone. */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		to.writeBoolean(tag != null);
		if(tag == null)
			return;
		try(ByteBufOutputStream out = new ByteBufOutputStream(to))
		{
			tag.write(out);
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		if(!from.readBoolean())
			return null;
		try(ByteBufInputStream in = new ByteBufInputStream(from))
		{
			return NBTTagCompound.read(in);
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
