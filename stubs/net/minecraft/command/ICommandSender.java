// Stand-in for Minecraft 1.9.4 (host): something that runs commands and receives chat lines.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender
{
	// getName
	String func_70005_c_();

	// addChatMessage
	void func_145747_a(ITextComponent component);
}
