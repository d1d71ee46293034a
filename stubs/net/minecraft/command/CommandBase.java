// Stand-in for Minecraft 1.9.4 (host): base of server commands.
package net.minecraft.command;

public abstract class CommandBase implements ICommand
{
}
