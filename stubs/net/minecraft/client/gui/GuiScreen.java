// Stand-in for Minecraft 1.9.4 (host): a screen: buttons, size, the input handlers screens override.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

/**
 * Minecraft.displayGuiScreen sizes and initialises a screen. There is no mouse or keyboard: a run
 * drives a screen through the simulate* methods, which call the same handlers the game would.
 */
public class GuiScreen extends Gui
{
	public Minecraft field_146297_k; // mc
	public int field_146294_l; // width
	public int field_146295_m; // height
	public List<GuiButton> field_146292_n = new ArrayList<GuiButton>(); // buttonList
	public FontRenderer field_146289_q; // fontRendererObj
	
	/** Gives the screen its game and size, drops its buttons and lets it build them again. */
	public void setWorldAndResolution(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146289_q = mc.fontRendererObj;
		this.field_146294_l = width;
		this.field_146295_m = height;
		// Unlike Minecraft under Forge, this posts no InitGuiEvent, whose Pre could stop the
		// rebuild.
		this.field_146292_n.clear();
		this.func_73866_w_();
	}
	
	/** Builds the buttons and other controls. */
	public void func_73866_w_() // initGui
	{
	}
	
	/** Draws the buttons. */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) // drawScreen
	{
		for(GuiButton button : new ArrayList<GuiButton>(field_146292_n))
			button.drawButton(field_146297_k, mouseX, mouseY);
	}
	
	/** Escape closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException // keyTyped
	{
		if(keyCode == Keyboard.KEY_ESCAPE)
			field_146297_k.func_147108_a(null);
	}
	
	/** A left click presses the button under the mouse: its sound plays and actionPerformed runs. */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException // mouseClicked
	{
		if(mouseButton != 0) return;
		
		for(GuiButton button : new ArrayList<GuiButton>(field_146292_n))
		{
			// This posts no ActionPerformedEvent and sets no selected button, unlike Forge's
			// Minecraft.
			if(button.mousePressed(field_146297_k, mouseX, mouseY))
			{
				button.playPressSound(field_146297_k.func_147118_V());
				func_146284_a(button);
			}
		}
	}
	
	protected void func_146284_a(GuiButton button) throws IOException // actionPerformed
	{
	}
	
	/** Called when the screen is replaced or closed. */
	public void onGuiClosed()
	{
	}
	
	public boolean func_73868_f() // doesGuiPauseGame
	{
		return true;
	}
	
	public static boolean func_146272_n() // isShiftKeyDown
	{
		return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
	}
	
	/** The darkened backdrop; nothing to draw on. */
	public void func_146276_q_() // drawDefaultBackground
	{
	}
	
	/** A tooltip: each line goes to the font renderer, 10 pixels apart, beside the mouse. */
	public void func_146283_a(List<String> textLines, int x, int y) // drawHoveringText
	{
		FontRenderer fontRenderer = field_146289_q != null ? field_146289_q : Minecraft.func_71410_x().fontRendererObj;
		
		// Minecraft's adds 2 pixels after the first line and shifts the box to stay on screen.
		for(int i = 0; i < textLines.size(); i++)
			fontRenderer.func_175065_a(textLines.get(i), x + 12, y - 12 + i * 10, -1, true);
	}
	
	// Driving a screen from a run
	
	/** Draws the screen with the mouse at (mouseX, mouseY). */
	public void simulateDraw(int mouseX, int mouseY)
	{
		func_73863_a(mouseX, mouseY, 0.0F);
	}
	
	/** Clicks mouse button (0 left, 1 right) at (mouseX, mouseY). */
	public void simulateClick(int mouseX, int mouseY, int mouseButton)
	{
		try
		{
			func_73864_a(mouseX, mouseY, mouseButton);
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	/** Types one key: the character it gives (or 0) and its key code (Keyboard.KEY_*). */
	public void simulateKey(char typedChar, int keyCode)
	{
		try
		{
			func_73869_a(typedChar, keyCode);
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	/** Types the text one character at a time; a newline is the return key. */
	public void simulateTyping(String text)
	{
		for(char c : text.toCharArray())
		{
			if(c == '\n') simulateKey('\r', Keyboard.KEY_RETURN);
			else simulateKey(c, c == ' ' ? Keyboard.KEY_SPACE : Keyboard.getKeyIndex(Character.toString(c)));
		}
	}
	
	/** Presses the enabled, visible button with the id, as a click on it would; false if there is none. */
	public boolean simulateButton(int id)
	{
		for(GuiButton button : new ArrayList<GuiButton>(field_146292_n))
		{
			if(button.field_146127_k == id && button.field_146124_l && button.visible)
			{
				button.playPressSound(field_146297_k.func_147118_V());
				
				try
				{
					func_146284_a(button);
				}
				catch(IOException e)
				{
					throw new UncheckedIOException(e);
				}
				
				return true;
			}
		}
		
		return false;
	}
}
