// Stand-in for Minecraft 1.9.4 (host): base of server commands.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand
{
	// getCommandName
	@Override
	public abstract String func_71517_b();

	// getCommandUsage
	@Override
	public abstract String func_71518_a(ICommandSender sender);

	// execute
	@Override
	public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;
}
