// Stand-in for Minecraft 1.9.4 (host): a screen button: id, place, size, label, enabled and visible.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.init.SoundEvents;

public class GuiButton extends Gui
{
	public int field_146120_f; // width
	public int field_146121_g; // height
	public int field_146128_h; // xPosition
	public int field_146129_i; // yPosition
	public String displayString;
	public int field_146127_k; // id
	public boolean field_146124_l; // enabled
	public boolean visible;
	/** Whether the mouse was over the button when it was last drawn. */
	protected boolean hovered;
	
	/** A button 200 wide and 20 high. */
	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}
	
	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.displayString = text;
		this.field_146124_l = true;
		this.visible = true;
	}
	
	private boolean contains(int mouseX, int mouseY)
	{
		return mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}
	
	/** Notes whether the mouse is over it and draws its label centred. */
	public void drawButton(Minecraft mc, int mouseX, int mouseY)
	{
		if(!visible) return;
		hovered = contains(mouseX, mouseY);
		
		// Minecraft's also draws the button textures and uses 0xFFFFA0 while hovered; here only
		// the label is drawn.
		if(displayString != null && !displayString.isEmpty())
			func_73732_a(mc.fontRendererObj, displayString, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, field_146124_l ? 0xE0E0E0 : 0xA0A0A0);
	}
	
	/** True when a click at (mouseX, mouseY) presses it: enabled, visible and under the mouse. */
	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY)
	{
		return field_146124_l && visible && contains(mouseX, mouseY);
	}
	
	public boolean func_146115_a() // isMouseOver
	{
		return hovered;
	}
	
	public void playPressSound(SoundHandler soundHandler)
	{
		soundHandler.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
	}
}
