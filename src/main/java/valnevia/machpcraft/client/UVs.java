/*
 * Static table of texture regions in the machpcraft namespace that the GUI code draws from. Most
 * entries cut pieces from the shared widgets.png sheet, and two cover whole standalone images.
 * Each entry's last four numbers are the x, y, width and height of the region within its image.
 */
package valnevia.machpcraft.client;

import net.minecraft.util.ResourceLocation;

public class UVs
{
	/**
	 * The full 256 by 256 lamp image, which the lamp code scales to 25 by 25.
	 */
	public static final UV lampUV = new UV(new ResourceLocation("machpcraft", "textures/gui/gui_lamp.png"), 0, 0, 256, 256);
	/**
	 * The 18 by 10 book arrows: left ones in column 18 and right ones in column 0, with the off
	 * state in row 0 and the on state in row 10.
	 */
	public static final UV bookLeftOffUV = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 18, 0, 18, 10);
	public static final UV bookLeftOnUV = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 18, 10, 18, 10);
	public static final UV bookRightOffUV = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 0, 0, 18, 10);
	public static final UV bookRightOnUV = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 0, 10, 18, 10);
	/**
	 * The full 160 by 200 idea image, which the idea icon draws at 18 by 20.
	 */
	public static final UV ideaUV = new UV(new ResourceLocation("machpcraft", "textures/gui/gui_idea.png"), 0, 0, 160, 200);
	/**
	 * 16 by 16 icons in rows 60, 76 and 92 of the widgets sheet.
	 */
	public static final UV startRecord = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 0, 60, 16, 16);
	public static final UV startPlayback = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 16, 60, 16, 16);
	public static final UV post = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 0, 76, 16, 16);
	public static final UV cross = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 16, 76, 16, 16);
	public static final UV star = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 0, 92, 16, 16);
	/**
	 * Three 16 by 16 controls side by side in row 34, at x 28, 44 and 60.
	 */
	public static final UV sm_pause = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 28, 34, 16, 16);
	public static final UV sm_start = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 44, 34, 16, 16);
	public static final UV sm_stop = new UV(new ResourceLocation("machpcraft", "textures/gui/widgets.png"), 60, 34, 16, 16);
}
