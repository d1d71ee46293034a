/*
 * Shows the mod changelog as a paged book screen, reading its lines from the static
 * ChangelogData.pages and its current index from ChangelogData.page, which the constructor sets to
 * 0 before calling ChangelogData.refresh(). Each frame centres the 256x192 panel, draws up to 17
 * lines of the current page, and shows next and previous arrows only where such a page exists,
 * then calls LampUtil.render with the book screen. A click goes to LampUtil first, then to the
 * arrow boxes, which move ChangelogData.page. A right click or Escape switches to the book screen
 * or to null and resets MouseBox.since.
 */
package valnevia.machpcraft.client.gui;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.IOException;
import java.util.List;

import valnevia.machpcraft.client.ChangelogData;
import valnevia.machpcraft.client.LampUtil;
import valnevia.machpcraft.client.MouseBox;
import valnevia.machpcraft.client.UV;
import valnevia.machpcraft.client.UVs;
import valnevia.machpcraft.reference.R;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiMBChangelog extends GuiScreen
{
	/**
	 * Cap on the lines drawn from one page; any further lines in a page array are not shown.
	 */
	int linesPerPage = 17;
	
	protected int xSize; // The GUI Width
	protected int ySize; // The GUI Height
	
	protected int guiLeft;
	protected int guiTop;
	
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/mechanical_book_entry.png");
	public static ResourceLocation widgets = new ResourceLocation("machpcraft", "textures/gui/widgets.png");
	
	private int entryHeight = 15;
	private float itemSize = 12;
	/**
	 * Screen passed to func_147108_a when this one is left by Escape or a right click.
	 */
	private GuiMechanicalBook book;
	
	public GuiMBChangelog(GuiMechanicalBook book)
	{
		this.book = book;
		
		xSize = 256; // The GUI Width
		ySize = 192; // The GUI Height
		
		// The page index is static and shared, so it is set back to 0 for each new screen, before
		// ChangelogData.refresh() runs.
		ChangelogData.page = 0;
		ChangelogData.refresh();
	}
	
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		// Centres the panel: with a width of 427, guiLeft is (427 - 256) / 2 = 85.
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
		
		// The origin is stored in LampUtil's static fields each frame, before LampUtil.render runs
		// at the end of this method.
		LampUtil.guiLeft = guiLeft;
		LampUtil.guiTop = guiTop;
		
		this.func_146276_q_(); // Draw the black backbround
		GlStateManager.func_179101_C();
		RenderHelper.func_74518_a();
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
		GL11.glEnable(GL11.GL_BLEND);
		field_146297_k.field_71446_o.func_110577_a(gui);
		func_73729_b(guiLeft, guiTop, 0, 0, xSize, ySize);
		
		String[] lines = ChangelogData.pages[ChangelogData.page];
		for(int i = 0; i < Math.min(lines.length, linesPerPage); i++)
		{
			String ln = lines[i];
			// Compared by reference, so only the very String object stored at
			// R.Web.MOD_CHANGELOG[0] becomes the bold centred heading; an equal but separate
			// string is drawn as a normal line.
			if(ln == R.Web.MOD_CHANGELOG[0])
			{
				ln = ChatFormatting.BOLD + ln;
				field_146289_q.func_175065_a(ln, guiLeft + (xSize - field_146289_q.func_78256_a(ln)) / 2, guiTop + 16, 0x0, false);
			}
			else
			{
				GL11.glPushMatrix();
				// Row i sits 8 pixels below the one before, starting at guiTop + 20; scaling after
				// the translate shrinks only the glyphs, so the last of 17 rows starts at guiTop +
				// 148.
				GL11.glTranslatef(guiLeft + 22, guiTop + 20 + i * 8, 0);
				GL11.glScalef(0.875F, 0.875F, 1F);
				field_146289_q.func_175065_a(ln, 0, 0, 0x0, false);
		        GL11.glPopMatrix();
			}
		}
		
		if(ChangelogData.page + 1 < ChangelogData.pages.length)
		{
			UV right = UVs.bookRightOffUV;
			GL11.glColor3f(1F, 1F, 1F);
			
			// Inclusive on both edges; with xSize 256 and ySize 192 the arrow sits at guiLeft +
			// 220, guiTop + 164, the same box the click code tests.
			if(mouseX >= guiLeft + xSize-36 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + xSize-36 + right.width && mouseY <= guiTop + ySize-28 + right.height)
			{
				right = UVs.bookRightOnUV;
			}
			
			right.render(guiLeft + xSize-36, guiTop + ySize-28);
		}
		
		if(ChangelogData.page > 0)
		{
			UV left = UVs.bookLeftOffUV;
			GL11.glColor3f(1F, 1F, 1F);
			
			if(mouseX >= guiLeft + 24 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + 24 + left.width && mouseY <= guiTop + ySize-28 + left.height)
			{
				left = UVs.bookLeftOnUV;
			}
			
			left.render(guiLeft + 24, guiTop + ySize-28);
		}
		
        GL11.glDisable(GL11.GL_BLEND);
        
        LampUtil.render(mouseX, mouseY, book);
        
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
        		this.field_146297_k.func_147108_a(book);
        	}
        	
        	MouseBox.since = 0L;
        }
    }
	
	@Override
	public void func_146283_a(List<String> textLines, int x, int y)
	{
		super.func_146283_a(textLines, x, y);
	}
	
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
    	super.func_73864_a(mouseX, mouseY, mouseButton);
    	
    	// Stores this screen's origin in LampUtil again before LampUtil.click handles the click.
    	LampUtil.guiLeft = guiLeft;
    	LampUtil.guiTop = guiTop;
    	LampUtil.click(mouseX, mouseY, mouseButton, book);
    	
    	if(ChangelogData.page + 1 < ChangelogData.pages.length)
        {
        	UV right = UVs.bookRightOffUV;
        	
        	// After a hit here, the left-arrow test below sees the raised page value.
        	if(mouseX >= guiLeft + xSize-36 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + xSize-36 + right.width && mouseY <= guiTop + ySize-28 + right.height)
    		{
        		field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        		ChangelogData.page ++;
    		}
        }
    	
    	if(ChangelogData.page > 0)
        {
        	UV left = UVs.bookLeftOffUV;
        	
        	if(mouseX >= guiLeft + 24 && mouseY >= guiTop + ySize-28 && mouseX <= guiLeft + 24 + left.width && mouseY <= guiTop + ySize-28 + left.height)
    		{
        		field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        		ChangelogData.page --;
    		}
        }
    	
    	// A right click has already been through LampUtil and the arrow tests above before the
    	// screen is switched.
    	if(mouseButton == 1)
    	{
    		if(this.func_146272_n())
        	{
        		this.field_146297_k.func_147108_a(null);
        	}
        	else
        	{
        		this.field_146297_k.func_147108_a(book);
        	}
        	
        	// func_71381_h is called only when no screen remains after the switch.
        	if (this.field_146297_k.field_71462_r == null)
            {
                this.field_146297_k.func_71381_h();
            }
        	
        	MouseBox.since = 0L;
    	}
    }
}
