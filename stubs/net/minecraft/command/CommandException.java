// Stand-in for Minecraft 1.9.4 (host): a command failed; the message is shown to the sender.
package net.minecraft.command;

public class CommandException extends Exception
{
	private static final long serialVersionUID = 1L;
	private final Object[] errorObjects;

	public CommandException(String message, Object... objects)
	{
		super(message);
		this.errorObjects = objects;
	}

	public Object[] getErrorObjects()
	{
		return errorObjects;
	}
}
