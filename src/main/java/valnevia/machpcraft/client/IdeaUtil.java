/*
 * Draws a pulsing icon that switches between the plans screen and the screen that opened it, with
 * a hover tooltip. The static posX, posY, width and height form the hit box shared by render,
 * renderLast and click. Only width and height are set here, so posX and posY must be assigned
 * before render or click for the box to line up.
 */
package valnevia.machpcraft.client;

import java.util.Arrays;

import valnevia.machpcraft.client.gui.GuiMBPlans;
import valnevia.machpcraft.client.gui.GuiMechanicalBook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.text.translation.I18n;

import org.lwjgl.opengl.GL11;

public class IdeaUtil
{
	private IdeaUtil(){}
	private static final IdeaUtil instance = new IdeaUtil();
	public static int posX,posY,width,height;
	
	public static void render(int x, int y, GuiMechanicalBook book)
	{
		width = 18;
		height = 20;
		
		// Folds the millisecond clock into a pulse from 0.5 to 1.0 each second; at 700 ms, 0.7
		// becomes 0.3 and then 0.8.
		float brightness = (System.currentTimeMillis()%1000)/1000F;
		
		if(brightness > 0.5F)
		{
			brightness = 1F-brightness;
		}
		
		brightness += 0.5F;
		
		// While the plans screen is open the pulse stops at a fixed 0.75.
		if(Minecraft.func_71410_x().field_71462_r instanceof GuiMBPlans)
		{
			brightness = 0.75F;
		}
		
		GL11.glColor4f(brightness,brightness,brightness,1F);
		UVs.ideaUV.render(posX, posY, width,height);
		// Resets the colour so later drawing is not tinted.
		GL11.glColor4f(1F,1F,1F,1F);
		
		renderLast(x, y, book);
	}
	
	public static void renderLast(int x, int y, GuiMechanicalBook book)
	{
		Minecraft mc = Minecraft.func_71410_x();
		
		// With no book there is nothing to draw the tooltip on, so it is skipped.
		if(book != null)
		{
			if(x >= posX && y >= posY && x < posX+width && y < posY+height)
			{
				book.func_146283_a(Arrays.asList(new String[]{mc.field_71462_r instanceof GuiMBPlans ? I18n.func_74838_a("gui.back") : "Plans"}),x,y);
			}
		}
	}
	
	public static void click(int x, int y, int button)
	{
		// Only button == 0 reacts.
		if(button == 0)
		{
			Minecraft mc = Minecraft.func_71410_x();
			
			if(x >= posX && y >= posY && x < posX+width && y < posY+height)
			{
				mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
				
				// Toggles: from the plans screen it returns to the screen stored in prev, and from
				// any other screen it opens the plans screen with the current one as prev.
				if(mc.field_71462_r instanceof GuiMBPlans)
				{
					mc.func_147108_a(((GuiMBPlans)mc.field_71462_r).prev);
				}
				else
				{
					mc.func_147108_a(new GuiMBPlans(mc.field_71462_r));
				}
			}
		}
	}
}
