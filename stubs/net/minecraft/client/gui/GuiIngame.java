// Stand-in for Minecraft 1.9.4 (host): the in-game overlay; only its chat box is kept.
package net.minecraft.client.gui;

public class GuiIngame
{
	private final GuiNewChat chat = new GuiNewChat();
	
	public GuiNewChat func_146158_b() // getChatGUI
	{
		return chat;
	}
}
