// Stand-in for Minecraft 1.9.4 (host): a command failed; the message is shown to the sender.
package net.minecraft.command;

public class CommandException extends Exception
{
	public CommandException(String message, Object... objects)
	{
		// Format arguments are dropped; Minecraft keeps them for translation.
		super(message);
	}
}
