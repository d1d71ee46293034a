/*
 * Shows one MechanicalBookEntry as a paged book screen. The constructor localises the entry's
 * description, applies ColorUtil.format, wraps it at 48 columns and cuts the lines into pages of
 * 17. Each frame centres the 256x192 panel, draws the localised title and the lines of
 * pages[page], and shows arrows through drawArrow. Clicks on those arrows move page between 0 and
 * pages.length - 1, while a right click or Escape hands the screen back to the category screen or
 * to null and resets MouseBox.since.
 */
package valnevia.machpcraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import valnevia.machpcraft.api.mechbook.MechanicalBookEntry;
import valnevia.machpcraft.client.MouseBox;
import valnevia.machpcraft.client.UV;
import valnevia.machpcraft.client.UVs;
import valnevia.machpcraft.common.util.ColorUtil;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiMBEntry extends GuiScreen
{
	protected int xSize; // The GUI Width
	protected int ySize; // The GUI Height
	
	protected int guiLeft;
	protected int guiTop;
	
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/mechanical_book_entry.png");
	public static ResourceLocation widgets = new ResourceLocation("machpcraft", "textures/gui/widgets.png");
	
	private int entryHeight = 15;
	private float itemSize = 12;
	public MechanicalBookEntry entry;
	/**
	 * Category screen shown again when this one is left.
	 */
	private GuiMBCategory cat;
	
	private String[][] pages = new String[0][];
	/**
	 * Index into pages; the click code raises it only while page + 1 < pages.length and lowers it
	 * only while page > 0, so it stays a valid index.
	 */
	public int page = 0;
	
	public GuiMBEntry(GuiMBCategory cat, MechanicalBookEntry entry)
	{
		this.entry = entry;
		this.cat = cat;
		
		xSize = 256; // The GUI Width
		ySize = 192; // The GUI Height
		
		// Passing true also breaks words longer than 48 columns. Since String.split returns one
		// empty string for empty input, an empty description still yields one line and so one
		// page.
		String[] wrappedLines = WordUtils.wrap(ColorUtil.format(I18n.func_74838_a(entry.getDescription())), 48, "\n", true).split("\n");
		List<String[]> pageList = new ArrayList<String[]>();
		// The page count is lines / 17 rounded up: 40 lines give 40 / 17 = 2 full pages plus 1 for
		// the 6 left over, so pages of 17, 17 and 6.
		int hasPartialPage = wrappedLines.length % 17 > 0 ? 1 : 0;
		
		for(int i = 0; i < (wrappedLines.length / 17) + hasPartialPage; i++)
		{
			List<String> pageLines = new ArrayList<String>();
			// The last page stops at the end of wrappedLines, so it may hold fewer than 17 lines.
			for(int j = 0; j < 17 && j + (i * 17) < wrappedLines.length; j++)
			{
				pageLines.add(wrappedLines[j + (i * 17)]);
			}

			pageList.add(pageLines.toArray(new String[0]));
		}
		
		pages = pageList.toArray(new String[0][]);
	}
	
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		this.guiLeft = (this.field_146294_l - this.xSize) / 2;
		this.guiTop = (this.field_146295_m - this.ySize) / 2;
	}
	
	public boolean func_73868_f()
	{
		return false;
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		guiLeft = (this.field_146294_l - this.xSize) / 2; // Make things are rendering at the center
		guiTop = (this.field_146295_m - this.ySize) / 2; // Make things are rendering at the center
		
		this.func_146276_q_(); // Draw the black backbround
		GlStateManager.func_179101_C();
		RenderHelper.func_74518_a();
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
		GL11.glEnable(GL11.GL_BLEND);
		field_146297_k.field_71446_o.func_110577_a(gui);
		func_73729_b(guiLeft, guiTop, 0, 0, xSize, ySize);
        
		this.func_73732_a(field_146289_q, I18n.func_74838_a(entry.getTitle()), guiLeft + (xSize / 2), guiTop + 15, 0x999999);
		
		String[] lines = pages[page];
		for(int i = 0; i < lines.length; i++)
		{
			// ColorUtil.format runs again on each stored line, which already went through it in
			// the constructor.
			String ln = ColorUtil.format(lines[i]);
			GL11.glPushMatrix();
			// Rows start at guiTop + 26, below the title at guiTop + 15, and step down 8 pixels
			// each; scaling after the translate shrinks only the glyphs.
			GL11.glTranslatef(guiLeft + 22, guiTop + 26 + i * 8, 0);
			GL11.glScalef(0.875F, 0.875F, 1F);
			field_146289_q.func_175065_a(ln, 0, 0, 0x0, false);
	        GL11.glPopMatrix();
		}
		
		// Page arrows where a next or previous page exists, at the places the click code tests
		if(page + 1 < pages.length)
			drawArrow(UVs.bookRightOffUV, UVs.bookRightOnUV, guiLeft + xSize-36, guiTop + ySize-28, mouseX, mouseY);
		if(page > 0)
			drawArrow(UVs.bookLeftOffUV, UVs.bookLeftOnUV, guiLeft + 24, guiTop + ySize-28, mouseX, mouseY);
		
        GL11.glDisable(GL11.GL_BLEND);
        
		MouseBox.x = mouseX;
		MouseBox.y = mouseY;
	}
	
	/** Whether the mouse is over the arrow at (x, y), as big as its "off" sprite. */
	private static boolean overArrow(UV off, int x, int y, int mouseX, int mouseY)
	{
		// Both edges are inclusive, so the box is one pixel wider and taller than the sprite; the
		// size of the "on" sprite is not used.
		return mouseX >= x && mouseY >= y && mouseX <= x + off.width && mouseY <= y + off.height;
	}
	
	/** Draws the arrow at (x, y): the "on" one while the mouse is over it. */
	private static void drawArrow(UV off, UV on, int x, int y, int mouseX, int mouseY)
	{
		// The colour is set to white so the sprite is drawn without a tint from earlier drawing.
		GL11.glColor3f(1F, 1F, 1F);
		(overArrow(off, x, y, mouseX, mouseY) ? on : off).render(x, y);
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
        	if(this.func_146272_n())
        	{
        		this.field_146297_k.func_147108_a(null);
        	}
        	else
        	{
        		this.field_146297_k.func_147108_a(this.cat);
        	}
        	
        	// func_71381_h is called only when no screen remains after the switch.
        	if (this.field_146297_k.field_71462_r == null)
            {
                this.field_146297_k.func_71381_h();
            }
        	
        	MouseBox.since = 0L;
        }
    }
    
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
    	super.func_73864_a(mouseX, mouseY, mouseButton);
    	
    	if(mouseButton == 1)
    	{
    		if(this.func_146272_n())
        	{
        		this.field_146297_k.func_147108_a(null);
        	}
        	else
        	{
        		this.field_146297_k.func_147108_a(this.cat);
        	}
        	
        	MouseBox.since = 0L;
        	// Returning here stops a right click on an arrow from also turning the page.
        	return;
    	}
    	
    	if(page + 1 < pages.length && overArrow(UVs.bookRightOffUV, guiLeft + xSize-36, guiTop + ySize-28, mouseX, mouseY))
    	{
    		field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
    		page ++;
    	}
    	
    	// Tested after the forward arrow, with the page it may just have raised; the two boxes lie
    	// at different x offsets, 24 and xSize - 36.
    	if(page > 0 && overArrow(UVs.bookLeftOffUV, guiLeft + 24, guiTop + ySize-28, mouseX, mouseY))
    	{
    		field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
    		page --;
    	}
    }
}
