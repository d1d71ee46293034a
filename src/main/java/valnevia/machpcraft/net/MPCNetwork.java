/*
 * Sets up the mod's network channel and its packet types, and offers a helper that pushes a tile's
 * data to nearby clients. The static block runs when the class is first used and registers seven
 * packet classes. Each class is registered for both sides under one shared discriminator, from 0
 * to 6. getLineByNumber finds a wrapper field by name through reflection. sync sends a
 * PacketTransferTileDataToClient from the server to players around the tile.
 */
package valnevia.machpcraft.net;

import java.lang.reflect.Field;

import valnevia.machpcraft.net.pkt.PacketNoSpamChat;
import valnevia.machpcraft.net.pkt.PacketPlayBlockBreakSound;
import valnevia.machpcraft.net.pkt.PacketSetItemDataTag;
import valnevia.machpcraft.net.pkt.PacketSetItemStack;
import valnevia.machpcraft.net.pkt.PacketSetLaserColor;
import valnevia.machpcraft.net.pkt.PacketTransferTileDataToClient;
import valnevia.machpcraft.net.pkt.PacketWalkeyTalkey;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class MPCNetwork
{
	/**
	 * The only channel wrapper in the class, named "machpcraft:l0". Every packet registration and
	 * send goes through it.
	 */
	private static final SimpleNetworkWrapper l0 = new SimpleNetworkWrapper("machpcraft:l0");
	
	static
	{
		// Each packet class serves as both message and handler. It is registered once per side
		// with the same id, so either side can receive it.
		l0.registerMessage(PacketNoSpamChat.class, PacketNoSpamChat.class, 0, Side.CLIENT);
		l0.registerMessage(PacketNoSpamChat.class, PacketNoSpamChat.class, 0, Side.SERVER);
		l0.registerMessage(PacketSetItemDataTag.class, PacketSetItemDataTag.class, 1, Side.CLIENT);
		l0.registerMessage(PacketSetItemDataTag.class, PacketSetItemDataTag.class, 1, Side.SERVER);
		l0.registerMessage(PacketWalkeyTalkey.class, PacketWalkeyTalkey.class, 2, Side.CLIENT);
		l0.registerMessage(PacketWalkeyTalkey.class, PacketWalkeyTalkey.class, 2, Side.SERVER);
		l0.registerMessage(PacketTransferTileDataToClient.class, PacketTransferTileDataToClient.class, 3, Side.CLIENT);
		l0.registerMessage(PacketTransferTileDataToClient.class, PacketTransferTileDataToClient.class, 3, Side.SERVER);
		l0.registerMessage(PacketSetItemStack.class, PacketSetItemStack.class, 4, Side.CLIENT);
		l0.registerMessage(PacketSetItemStack.class, PacketSetItemStack.class, 4, Side.SERVER);
		l0.registerMessage(PacketSetLaserColor.class, PacketSetLaserColor.class, 5, Side.CLIENT);
		l0.registerMessage(PacketSetLaserColor.class, PacketSetLaserColor.class, 5, Side.SERVER);
		l0.registerMessage(PacketPlayBlockBreakSound.class, PacketPlayBlockBreakSound.class, 6, Side.CLIENT);
		l0.registerMessage(PacketPlayBlockBreakSound.class, PacketPlayBlockBreakSound.class, 6, Side.SERVER);
	}
	
	/** Looks up the wrapper field named "l" + number, falling back to l0. */
	public static SimpleNetworkWrapper getLineByNumber(int number)
	{
		try
		{
			// getField only sees public fields. Any failure, including a missing field or a failed
			// cast, falls through to the catch and returns l0.
			Field f = MPCNetwork.class.getField("l" + number);
			f.setAccessible(true);
			return (SimpleNetworkWrapper) f.get(null);
		}
		catch (Throwable err)
		{
			return l0;
		}
	}
	
	public static void sync(TileEntity tile)
	{
		// Does nothing on the client world, so only the server sends tile data.
		if (!tile.func_145831_w().field_72995_K)
		{
			// The target is every player in the tile's dimension within 256 blocks of its block
			// position.
			NetworkRegistry.TargetPoint tp = new NetworkRegistry.TargetPoint(tile.func_145831_w().field_73011_w.getDimension(), tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p(), 256D);
			l0.sendToAllAround(new PacketTransferTileDataToClient(tile), tp);
		}
	}
}
