// Stand-in for Minecraft 1.9.4 (host): a one-line text box: text, cursor, focus, maximum length.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui
{
	private final FontRenderer fontRenderer;
	public int field_146209_f; // xPosition
	public int yPosition;
	public int field_146218_h; // width
	public int height;
	
	private String text = "";
	private int maxStringLength = 32;
	private int cursorPosition;
	private boolean focused;
	
	public GuiTextField(int id, FontRenderer fontRenderer, int x, int y, int width, int height)
	{
		this.fontRenderer = fontRenderer;
		this.field_146209_f = x;
		this.yPosition = y;
		this.field_146218_h = width;
		this.height = height;
	}
	
	/** Sets the text, cut to the maximum length, and moves the cursor to its end. */
	public void func_146180_a(String newText) // setText
	{
		text = newText.length() > maxStringLength ? newText.substring(0, maxStringLength) : newText;
		cursorPosition = text.length();
	}
	
	public String func_146179_b() // getText
	{
		return text;
	}
	
	/** Sets the maximum length, cutting the text if it is longer. */
	public void func_146203_f(int length) // setMaxStringLength
	{
		maxStringLength = length;
		
		if(text.length() > length)
		{
			text = text.substring(0, length);
			cursorPosition = Math.min(cursorPosition, length);
		}
	}
	
	public void setCursorPosition(int position)
	{
		cursorPosition = Math.max(0, Math.min(text.length(), position));
	}
	
	/** Inserts the text at the cursor, as much as fits within the maximum length. */
	public void writeText(String insert)
	{
		int room = maxStringLength - text.length();
		if(room <= 0) return;
		if(insert.length() > room) insert = insert.substring(0, room);
		text = text.substring(0, cursorPosition) + insert + text.substring(cursorPosition);
		cursorPosition += insert.length();
	}
	
	/**
	 * Handles a key while focused: backspace and delete remove a character, the arrows, home and
	 * end move the cursor, and a printable character is inserted. Returns whether the key was used.
	 */
	public boolean func_146201_a(char typedChar, int keyCode) // textboxKeyTyped
	{
		if(!focused) return false;
		
		switch(keyCode)
		{
			case Keyboard.KEY_BACK:
				if(cursorPosition > 0)
				{
					text = text.substring(0, cursorPosition - 1) + text.substring(cursorPosition);
					cursorPosition--;
				}
				return true;
			case Keyboard.KEY_DELETE:
				if(cursorPosition < text.length())
					text = text.substring(0, cursorPosition) + text.substring(cursorPosition + 1);
				return true;
			case Keyboard.KEY_LEFT:
				setCursorPosition(cursorPosition - 1);
				return true;
			case Keyboard.KEY_RIGHT:
				setCursorPosition(cursorPosition + 1);
				return true;
			case Keyboard.KEY_HOME:
				setCursorPosition(0);
				return true;
			case Keyboard.KEY_END:
				setCursorPosition(text.length());
				return true;
			default:
				if(typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7')
				{
					writeText(Character.toString(typedChar));
					return true;
				}
				return false;
		}
	}
	
	/** A click inside the box focuses it (and a left click places the cursor); outside, it loses focus. */
	public void func_146192_a(int mouseX, int mouseY, int mouseButton) // mouseClicked
	{
		boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= yPosition && mouseY < yPosition + height;
		focused = inside;
		
		if(inside && mouseButton == 0)
		{
			int offset = mouseX - field_146209_f - 4;
			int i = 0;
			while(i < text.length() && fontRenderer.func_78256_a(text.substring(0, i + 1)) <= offset) i++;
			cursorPosition = i;
		}
	}
	
	/** Draws the text (kept by the font renderer) inside the box. */
	public void func_146194_f() // drawTextBox
	{
		if(!text.isEmpty()) fontRenderer.func_175065_a(text, field_146209_f + 4, yPosition + (height - 8) / 2, 0xE0E0E0, true);
	}
}
