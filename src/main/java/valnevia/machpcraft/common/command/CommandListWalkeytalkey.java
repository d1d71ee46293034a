/*
 * Walks the server's list of online players, scans each inventory slot by slot for the first
 * walkey talkey, and sends the command's sender one chat line per carrier; a counter of carriers
 * decides whether a closing notice is sent.
 */
package valnevia.machpcraft.common.command;

import java.util.List;

import valnevia.machpcraft.init.ModItems;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

/**
 * Lists every online player carrying a walkey talkey, with the channel of the first one found in
 * their inventory.
 */
public class CommandListWalkeytalkey extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "listwalkeytalkey";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/listwalkeytalkey";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		List<EntityPlayerMP> players = server.func_184103_al().func_181057_v();
		int found = 0;
		
		for(EntityPlayerMP player : players)
		{
			ItemStack radio = null;
			
			// The loop ends as soon as radio is set, so a radio in a later slot never replaces the
			// first one found.
			for(int i = 0; i < player.field_71071_by.func_70302_i_() && radio == null; ++i)
			{
				ItemStack stack = player.field_71071_by.func_70301_a(i);
				// Empty slots are skipped; the item is matched by identity with the registered
				// walkey talkey.
				if(stack != null && stack.func_77973_b() == ModItems.walkeytalkey)
					radio = stack;
			}
			
			if(radio != null)
			{
				// A radio whose channel was never set shows as "-".
				String channel = radio.func_77942_o() && radio.func_77978_p().func_74764_b("Channel") ? radio.func_77978_p().func_74779_i("Channel") : "-";
				// Each carrier gets a line of the form "name: channel", sent only to whoever ran
				// the command.
				sender.func_145747_a(new TextComponentString(player.func_70005_c_() + ": " + channel));
				found++;
			}
		}
		
		// found stays 0 when no player matches, including on an empty server, so the notice is
		// sent only then.
		if(found == 0)
			sender.func_145747_a(new TextComponentString("No player carries a walkey talkey."));
	}
}
