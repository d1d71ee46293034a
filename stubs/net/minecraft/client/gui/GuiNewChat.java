// Stand-in for Minecraft 1.9.4 (host): the chat box; the lines shown are kept, each with its id.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat
{
	/** One line shown, with the id it was shown under (0: none). */
	public static class Line
	{
		public final ITextComponent component;
		public final int id;
		
		Line(ITextComponent component, int id)
		{
			this.component = component;
			this.id = id;
		}
	}
	
	private final List<Line> lines = new ArrayList<Line>();
	
	/** Shows the line; a non-zero id first removes the lines already shown under it. */
	public synchronized void func_146234_a(ITextComponent component, int id) // printChatMessageWithOptionalDeletion
	{
		if(id != 0) func_146242_c(id);
		// This keeps every line; Minecraft's drops the oldest past 100.
		lines.add(new Line(component, id));
	}
	
	/** Removes the lines shown under the id. */
	public synchronized void func_146242_c(int id) // deleteChatLine
	{
		for(int i = lines.size() - 1; i >= 0; i--)
			if(lines.get(i).id == id) lines.remove(i);
	}
	
	/** The text of each line shown, oldest first. */
	public synchronized List<String> getLineTexts()
	{
		List<String> texts = new ArrayList<String>();
		for(Line line : lines) texts.add(line.component.getUnformattedText());
		return texts;
	}
}
