// Stand-in for Forge 1.9.4 (host): writes strings, item stacks and NBT tags to netty buffers.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	/** 7 bits per byte, low bits first, high bit set on every byte but the last. */
	public static void writeVarInt(ByteBuf to, int value)
	{
		while((value & ~0x7F) != 0)
		{
			to.writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		to.writeByte(value);
	}

	public static int readVarInt(ByteBuf from)
	{
		int value = 0;
		int shift = 0;
		byte b;
		do
		{
			if(shift >= 35)
				throw new IllegalArgumentException("VarInt too long");
			b = from.readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		}
		while((b & 0x80) != 0);
		return value;
	}

	/** The UTF-8 bytes behind their count as a VarInt. */
	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		writeVarInt(to, bytes.length);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from)
	{
		int length = readVarInt(from);
		byte[] bytes = new byte[length];
		from.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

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

	/** The stack as its saved NBT (writeToNBT), null as a null tag. */
	public static void writeItemStack(ByteBuf to, ItemStack stack)
	{
		writeTag(to, stack == null ? null : stack.func_77955_b(new NBTTagCompound()));
	}

	public static ItemStack readItemStack(ByteBuf from)
	{
		NBTTagCompound tag = readTag(from);
		return tag == null ? null : ItemStack.func_77949_a(tag);
	}
}
