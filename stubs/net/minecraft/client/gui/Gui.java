// Stand-in for Minecraft 1.9.4 (host): base of screens and buttons, with the 2D drawing calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * No pixels are drawn: strings go to the font renderer (which keeps them) and each textured
 * rectangle is kept here, newest last, so a run can read what was drawn (e.g. a bar's width).
 */
public class Gui
{
	/** One textured rectangle: place and size. */
	public static class Rect
	{
		public final int x, y, width, height;
		
		Rect(int x, int y, int width, int height)
		{
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}
	
	/** Past this many, the oldest rectangle is dropped for each new one. */
	public static final int MAX_KEPT = 4096;
	
	private final LinkedList<Rect> drawnRects = new LinkedList<Rect>();
	
	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) // drawTexturedModalRect
	{
		synchronized(drawnRects)
		{
			if(drawnRects.size() >= MAX_KEPT) drawnRects.removeFirst();
			drawnRects.add(new Rect(x, y, width, height));
		}
	}
	
	public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) // drawString
	{
		fontRenderer.func_175065_a(text, x, y, color, true);
	}
	
	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) // drawCenteredString
	{
		fontRenderer.func_175065_a(text, x - fontRenderer.func_78256_a(text) / 2, y, color, true);
	}
	
	/** The textured rectangles drawn by this one, oldest first. */
	public List<Rect> getDrawnRects()
	{
		synchronized(drawnRects)
		{
			return new ArrayList<Rect>(drawnRects);
		}
	}
	
	public void clearDrawnRects()
	{
		synchronized(drawnRects)
		{
			drawnRects.clear();
		}
	}
}
