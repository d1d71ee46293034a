// Stand-in for Minecraft 1.9.4 (host): font renderer; nothing is drawn, every string drawn is kept.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each character (formatting codes aside) is CHAR_WIDTH pixels wide. The strings drawn are kept,
 * newest last, until cleared.
 */
public class FontRenderer
{
	/**
	 * Minecraft's widths differ per character, and bold adds one pixel each.
	 */
	public static final int CHAR_WIDTH = 6;
	/** Past this many, the oldest drawn string is dropped for each new one. */
	public static final int MAX_KEPT = 16384;
	
	private final LinkedList<String> drawn = new LinkedList<String>();
	
	/** Draws the string at (x, y); returns the x where it ends. */
	public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) // drawString
	{
		if(text == null) return 0;
		
		synchronized(drawn)
		{
			if(drawn.size() >= MAX_KEPT) drawn.removeFirst();
			drawn.add(text);
		}
		
		return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
	}
	
	public int func_78276_b(String text, int x, int y, int color) // drawString
	{
		return func_175065_a(text, x, y, color, false);
	}
	
	/** Width in pixels; a formatting code (the section sign and the character after it) takes none. */
	public int func_78256_a(String text) // getStringWidth
	{
		if(text == null) return 0;
		int width = 0;
		
		for(int i = 0; i < text.length(); i++)
		{
			if(text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
			else width += CHAR_WIDTH;
		}
		
		return width;
	}
	
	/** The text of each string drawn, oldest first. */
	public List<String> getDrawnStrings()
	{
		synchronized(drawn)
		{
			return new ArrayList<String>(drawn);
		}
	}
	
	public void clearDrawn()
	{
		synchronized(drawn)
		{
			drawn.clear();
		}
	}
}
