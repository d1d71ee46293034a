package valnevia.machpcraft.common.util;

import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketNoSpamChat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;

/**
 * "No spam" chat: the lines of a message replace the lines the previous no-spam message showed,
 * instead of piling up in the chat.
 */
public class ChatUtil
{
	/** Chat line id of a message's first line; line i uses DELETION_ID + i. */
	private static final int DELETION_ID = 2525277;
	/** How many lines the last no-spam message showed on this client. */
	private static int lastShown = 0;
	
	/**
	 * Callers run on both sides, so only the server side sends: the lines go to that player's
	 * client in a PacketNoSpamChat. The client side call does nothing, so a line arrives once.
	 */
	public static void sendNoSpam(EntityPlayer player, String... lines)
	{
		// Empty messages are not sent, so the previous message stays in the chat.
		if(player instanceof EntityPlayerMP && lines.length > 0)
			MPCNetwork.getLineByNumber(0).sendTo(new PacketNoSpamChat(lines), (EntityPlayerMP) player);
	}
	
	/**
	 * Client only: removes the lines the previous no-spam message showed, then shows these lines.
	 */
	public static void sendNoSpamClient(String... lines)
	{
		GuiNewChat chat = Minecraft.func_71410_x().field_71456_v.func_146158_b();
		
		// A previous message of 3 lines has ids DELETION_ID to DELETION_ID + 2 removed, even when
		// the new one has fewer lines.
		for(int i = 0; i < lastShown; ++i)
			chat.func_146242_c(DELETION_ID + i);
		
		for(int i = 0; i < lines.length; ++i)
			chat.func_146234_a(new TextComponentString(lines[i]), DELETION_ID + i);
		
		// Static for the whole client, so each no-spam message replaces the last one, whatever
		// sent it.
		lastShown = lines.length;
	}
}
