/*
 * Shows the text R.Web.PLANS as a paged book screen and goes back to whatever screen was passed in
 * when it is left. The constructor turns <br> tags into line breaks, wraps each resulting line at
 * 46 columns and cuts the lines into pages of 17. Each frame places IdeaUtil beside the panel's
 * top-right corner, draws a "Page n of m" heading, the current page and any arrows, then calls
 * IdeaUtil.render with a null argument. A click goes to IdeaUtil first, then moves page through
 * the arrow boxes; a right click or Escape switches to prev or to null and resets MouseBox.since.
 */
package valnevia.machpcraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import valnevia.machpcraft.client.IdeaUtil;
import valnevia.machpcraft.client.MouseBox;
import valnevia.machpcraft.client.UV;
import valnevia.machpcraft.client.UVs;
import valnevia.machpcraft.common.util.ColorUtil;
import valnevia.machpcraft.reference.R;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiMBPlans extends GuiScreen
{
	protected int xSize; // The GUI Width
	protected int ySize; // The GUI Height
	
	protected int guiLeft;
	protected int guiTop;
	
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/mechanical_book_entry.png");
	public static ResourceLocation widgets = new ResourceLocation("machpcraft", "textures/gui/widgets.png");
	
	private int entryHeight = 15;
	private float itemSize = 12;
	/**
	 * Screen shown again when this one is left; it may be any GuiScreen.
	 */
	public GuiScreen prev;
	
	private String[][] pages = new String[0][];
	/**
	 * Index into pages, kept between 0 and pages.length - 1 because each step up or down is
	 * guarded by a bounds test.
	 */
	public int page = 0;
	
	public GuiMBPlans(GuiScreen prev)
	{
		this.prev = prev;
		
		xSize = 256; // The GUI Width
		ySize = 192; // The GUI Height
		
		// <br> tags become line breaks, and each line is wrapped at 46 columns on its own, so they
		// force new lines.
		List<String> lines = new ArrayList<String>();
		// Formatting runs on the whole text before the split; splitting "a\n\nb" gives a, an empty
		// line and b, so repeated tags leave blank lines, while split drops trailing empty pieces.
		for(String line : ColorUtil.format(R.Web.PLANS.replaceAll("<br>", "\n")).split("\n"))
			lines.addAll(Arrays.asList(WordUtils.wrap(line, 46, "\n", true).split("\n")));
		String[] wrappedLines = lines.toArray(new String[0]);
		List<String[]> pageList = new ArrayList<String[]>();
		// Pages hold 17 lines, so the count is rounded up: 35 lines give 35 / 17 = 2 plus 1 for
		// the single line left over, which makes three pages.
		int hasPartialPage = wrappedLines.length % 17 > 0 ? 1 : 0;
		
		for(int i = 0; i < (wrappedLines.length / 17) + hasPartialPage; i++)
		{
			List<String> pageLines = new ArrayList<String>();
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
		// The position is stored in IdeaUtil's static fields each frame: 12 pixels in from the
		// panel's right edge and 4 above its top.
		IdeaUtil.posX = guiLeft + xSize - 12;
		IdeaUtil.posY = guiTop - 4;
		
		this.func_146276_q_(); // Draw the black backbround
		GlStateManager.func_179101_C();
		RenderHelper.func_74518_a();
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
		GL11.glEnable(GL11.GL_BLEND);
		field_146297_k.field_71446_o.func_110577_a(gui);
		func_73729_b(guiLeft, guiTop, 0, 0, xSize, ySize);
        
		// Page numbers are shown from 1, so page 0 of three reads "Page 1 of 3".
		String pageT = "Page " + (page + 1) + " of " + pages.length;
		// Centred by subtracting the string's width from xSize and halving the difference.
		field_146289_q.func_175065_a(pageT, guiLeft + (xSize - field_146289_q.func_78256_a(pageT)) / 2, guiTop + 15, 0x0, false);
		
		String[] lines = pages[page];
		for(int i = 0; i < lines.length; i++)
		{
			// Lines already went through ColorUtil.format in the constructor and are formatted
			// again here.
			String ln = ColorUtil.format(lines[i]);
			GL11.glPushMatrix();
			GL11.glTranslatef(guiLeft + 22, guiTop + 26 + i * 8, 0);
			GL11.glScalef(0.875F, 0.875F, 1F);
			field_146289_q.func_175065_a(ln, 0, 0, 0x0, false);
	        GL11.glPopMatrix();
		}
		
		if(page + 1 < pages.length)
		{
			UV right = UVs.bookRightOffUV;
			GL11.glColor3f(1F, 1F, 1F);
			
			// Inclusive box at guiLeft + 220, guiTop + 164, matching the click test.
			if(mouseX >= guiLeft + xSize-36 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + xSize-36 + right.width && mouseY <= guiTop + ySize-28 + right.height)
			{
				right = UVs.bookRightOnUV;
			}
			
			right.render(guiLeft + xSize-36, guiTop + ySize-28);
		}
		
		if(page > 0)
		{
			UV left = UVs.bookLeftOffUV;
			GL11.glColor3f(1F, 1F, 1F);
			
			if(mouseX >= guiLeft + 24 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + 24 + left.width && mouseY <= guiTop + ySize-28 + left.height)
			{
				left = UVs.bookLeftOnUV;
			}
			
			left.render(guiLeft + 24, guiTop + ySize-28);
		}
		
		// Drawn after the page text and arrows, so it lies on top of them.
		IdeaUtil.render(mouseX, mouseY, null);
		
        GL11.glDisable(GL11.GL_BLEND);
        
		MouseBox.x = mouseX;
		MouseBox.y = mouseY;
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
        		this.field_146297_k.func_147108_a(prev);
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
    	
    	// IdeaUtil gets every click, whatever the button, before the arrows are tested.
    	IdeaUtil.click(mouseX, mouseY, mouseButton);
    	
    	if(page + 1 < pages.length)
        {
        	UV right = UVs.bookRightOffUV;
        	
        	if(mouseX >= guiLeft + xSize-36 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + xSize-36 + right.width && mouseY <= guiTop + ySize-28 + right.height)
    		{
        		field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        		page ++;
    		}
        }
    	
    	// Tested after the forward arrow, so it sees a page raised on this same click; the two
    	// boxes sit at different x offsets.
    	if(page > 0)
        {
        	UV left = UVs.bookLeftOffUV;
        	
        	if(mouseX >= guiLeft + 24 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + 24 + left.width && mouseY <= guiTop + ySize-28 + left.height)
    		{
        		field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        		page --;
    		}
        }
    	
    	// A right click has already been through the arrow tests above before this switch.
    	if(mouseButton == 1)
    	{
    		if(this.func_146272_n())
        	{
        		this.field_146297_k.func_147108_a(null);
        	}
        	else
        	{
        		this.field_146297_k.func_147108_a(prev);
        	}
        	
        	MouseBox.since = 0L;
        	
        	if(page + 1 < pages.length)
            {
            	UV right = UVs.bookRightOffUV;
            	
            	if(mouseX >= guiLeft + xSize-36 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + xSize-36 + right.width && mouseY <= guiTop + ySize-28 + right.height)
        		{
            		field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        			page ++;
        		}
            }
        	
        	if(page > 0)
            {
            	UV left = UVs.bookLeftOffUV;
            	
            	if(mouseX >= guiLeft + 24 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + 24 + left.width && mouseY <= guiTop + ySize-28 + left.height)
        		{
            		field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
            		page --;
        		}
            }
    	}
    }
}
