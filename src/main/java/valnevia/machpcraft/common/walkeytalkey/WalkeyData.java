/*
 * Keeps a map from online players to the inventory slot holding the walkeytalkey item, and relays
 * audio packets to players in that map whose item is tuned to the sending channel. update rebuilds
 * the map and must run before streamAudio can reach anyone. streamAudio checks each stored slot
 * again, so a player who moved the item since the last update is skipped.
 */
package valnevia.machpcraft.common.walkeytalkey;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.util.ItemStackUtil;
import valnevia.machpcraft.init.ModItems;
import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketWalkeyTalkey;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerList;

/** Provides accurate WalkeyTalkey data */
public class WalkeyData
{
	/**
	 * Reference stack whose item is compared with inventory contents in both streamAudio and
	 * getItemSlot.
	 */
	private static final ItemStack walkeyTalkeyStack = new ItemStack(ModItems.walkeytalkey);
	
	/**
	 * Written only by update, which clears and rebuilds it; a player holding several such items
	 * maps to the first matching slot.
	 */
	public static final Map<EntityPlayerMP, Integer> walkeyPlayers = new HashMap<EntityPlayerMP, Integer>();
	
	public static void streamAudio(byte[] data, String channel, String exclude)
	{
		// Walks a copy of the keys, so changes to the map during the loop do not affect the
		// iteration.
		for(EntityPlayerMP player : walkeyPlayers.keySet().toArray(new EntityPlayerMP[0]))
		{
			// The stored slot may be out of date, so the item in it is checked again before use.
			ItemStack stack = player.field_71071_by.func_70301_a(walkeyPlayers.get(player));
			
			if(stack != null && stack.func_77973_b() == walkeyTalkeyStack.func_77973_b())
			{
				NBTTagCompound nbt = stack.func_77978_p();
				
				if(nbt != null)
				{
					String channelName = nbt.func_74779_i("Channel");
					
					boolean isGlobal = false;
					
					try
					{
						// A channel that is not a JSON object with an integer "global" field makes
						// the cast or getInt throw, leaving isGlobal false; e.g. {"global":1}
						// reaches every holder, while a plain name must equal the item's Channel
						// tag.
						JSONObject json = (JSONObject)new JSONTokener(channel).nextValue();
						isGlobal = json.getInt("global") > 0;
					}
					catch(Throwable err)
					{
					}
					
					// The packet carries the original channel string, so JSON channels pass
					// through unchanged. The sender named by exclude gets nothing back.
					if((isGlobal || channelName.equals(channel)) && !player.func_70005_c_().equals(exclude))
					{
						PacketWalkeyTalkey pkt = new PacketWalkeyTalkey();
						pkt.sound = data;
						pkt.channel = channel;
						pkt.exclude = exclude;
						MPCNetwork.getLineByNumber(0).sendTo(pkt, player);
					}
				}
			}
		}
	}
	
	/**
	 * Clears the map, then scans each online player's inventory and records the first matching
	 * slot; players without the item are left out.
	 */
	public static void update()
	{
		walkeyPlayers.clear();
		PlayerList playerList = MachinePowerCraft.proxy.getCurrentServer().func_184103_al();
		
		for(String username : playerList.func_72369_d())
		{
			EntityPlayerMP player = playerList.func_152612_a(username);
			int slot = getItemSlot(player, walkeyTalkeyStack);
			
			if(slot > -1)
			{
				walkeyPlayers.put(player, slot);
			}
		}
	}
	
	/**
	 * Returns the index of the first slot that matches stack, or -1 when none does or the
	 * inventory has no slots.
	 */
	private static int getItemSlot(EntityPlayer player, ItemStack stack)
	{
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
		{
			ItemStack slotStack = player.field_71071_by.func_70301_a(i);
			
			if(ItemStackUtil.itemsEqual(slotStack, stack))
			{
				return i;
			}
		}
		
		return -1;
	}
}
