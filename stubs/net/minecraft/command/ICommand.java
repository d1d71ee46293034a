// Stand-in for Minecraft 1.9.4 (host): a server command.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public interface ICommand
{
	// getCommandName
	String func_71517_b();

	// getCommandUsage
	String func_71518_a(ICommandSender sender);

	// execute
	void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;
}
