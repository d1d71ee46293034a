/*
 * Draws a pulsing lamp beside the book that opens the changelog screen, or the download page when
 * that screen is already open. Every entry point returns at once unless R.Web.SHOW_UPDATES is set.
 * The lamp is drawn as a 25 by 25 square at guiLeft-20, guiTop-5, and the same square is the hit
 * box for the tooltip and for clicks, so guiLeft and guiTop must be set first.
 */
package valnevia.machpcraft.client;

import java.awt.Desktop;
import java.net.URL;
import java.util.Arrays;

import valnevia.machpcraft.client.gui.GuiMBChangelog;
import valnevia.machpcraft.client.gui.GuiMechanicalBook;
import valnevia.machpcraft.reference.R;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.text.translation.I18n;

import org.lwjgl.opengl.GL11;

public class LampUtil extends GuiScreen
{
	private LampUtil(){}private static final LampUtil instance = new LampUtil();
	public static int guiLeft,guiTop;
	
	public static void render(int x, int y, GuiMechanicalBook book)
	{
		if(!R.Web.SHOW_UPDATES) return;
		
		// Uses the same one-second pulse from 0.5 to 1.0 as the idea icon, fixed at 0.75 while the
		// changelog screen is open.
		float brightness = (System.currentTimeMillis()%1000)/1000F;
		
		if(brightness > 0.5F)
		{
			brightness = 1F-brightness;
		}
		
		brightness += 0.5F;
		
		if(Minecraft.func_71410_x().field_71462_r instanceof GuiMBChangelog)
		{
			brightness = 0.75F;
		}
		
		GL11.glColor4f(brightness,brightness,brightness,1F);
		// The whole 256 by 256 lamp image is scaled down to 25 by 25.
		UVs.lampUV.render(guiLeft-20, guiTop-5, 25,25);
		GL11.glColor4f(1F,1F,1F,1F);
		
		renderLast(x, y, book);
	}
	
	public static void renderLast(int x, int y, GuiMechanicalBook book)
	{
		if(!R.Web.SHOW_UPDATES) return;
		
		Minecraft mc = Minecraft.func_71410_x();
		
		// The box spans x from guiLeft-20 up to guiLeft+5 and y from guiTop-5 up to guiTop+20,
		// matching the drawn lamp.
		if(x >= guiLeft-20 && y >= guiTop-5 && x < guiLeft+5 && y < guiTop+20)
		{
			// Outside the changelog screen the tooltip is the first changelog line, so the
			// changelog must hold at least one line.
			book.func_146283_a(Arrays.asList(new String[]{mc.field_71462_r instanceof GuiMBChangelog ? I18n.func_74838_a("gui.machpcraft:downloadupdate") : R.Web.MOD_CHANGELOG[0]}),x,y);
		}
	}
	
	public static void click(int x, int y, int button, GuiMechanicalBook book)
	{
		if(!R.Web.SHOW_UPDATES) return;
		
		Minecraft mc = Minecraft.func_71410_x();
		
		if(button == 0 && x >= guiLeft-20 && y >= guiTop-5 && x < guiLeft+5 && y < guiTop+20)
		{
			mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
			
			if(mc.field_71462_r instanceof GuiMBChangelog)
			{
				// Opens the download link in the system browser; any failure, such as an
				// unsupported desktop or a malformed URL, is swallowed and the click does nothing
				// more.
				try 
				{
				    Desktop.getDesktop().browse(new URL(R.Web.DOWNLOAD_LINK).toURI());
				}
				catch(Throwable er){}
			}
			else
			{
				// The book is passed in as the screen to come back to.
				mc.func_147108_a(new GuiMBChangelog(book));
			}
		}
	}
}
