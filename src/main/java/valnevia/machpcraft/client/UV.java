/*
 * Names a rectangle of a texture (path, plus posX, posY, width and height in texture pixels) and
 * draws it with a shared GuiScreen's func_73729_b. render(int,int) draws the region at its native
 * size. The double overload scales it to any size.
 */
package valnevia.machpcraft.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class UV
{
	/**
	 * An empty anonymous screen, kept only to call its drawing method.
	 */
	private static final GuiScreen screen = new GuiScreen(){};
	
	public ResourceLocation path;
	public int posX,posY,width,height;
	
	public UV(ResourceLocation resource, int x, int y, int w, int h)
	{
		posX = x;
		posY = y;
		width = w;
		height = h;
		path = resource;
	}
	
	public void render(double x, double y, double width, double height)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, 0D);
		// The scale maps the region's own size to the requested size; a 256 wide region drawn 25
		// wide scales by about 0.098.
		GL11.glScaled(1F/this.width*width, 1F/this.height*height, 1D);
		render(0,0);
		GL11.glPopMatrix();
	}
	
	public void render(int x, int y)
	{
		// Blending is switched on for the draw and off again only if it was off before, so the
		// caller's blend state is left as it was.
		boolean blendWasEnabled = GL11.glIsEnabled(GL11.GL_BLEND);
		
		if(!blendWasEnabled)
			GL11.glEnable(GL11.GL_BLEND);
		
		Minecraft.func_71410_x().func_110434_K().func_110577_a(path);
		screen.func_73729_b(x, y, posX, posY, width, height);
		
		if(!blendWasEnabled)
			GL11.glDisable(GL11.GL_BLEND);
	}
}
