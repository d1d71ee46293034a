/*
 * Draws the book's contents page and routes its input. Each frame centres the panel, hands its
 * position to the static LampUtil and IdeaUtil, then lists MechanicalBookRegistry.categories as
 * icon plus translated title, highlighting the hovered line. Clicks go first to LampUtil and
 * IdeaUtil; a right click closes the book, a left click on a line opens GuiMBCategory for it with
 * this screen as parent. MouseBox is shared state: since drives the highlight width and is zeroed
 * on leaving the lines, opening a category and closing; x and y keep the last mouse position.
 */
package valnevia.machpcraft.client.gui;

import java.io.IOException;
import java.util.List;

import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.api.mechbook.MechanicalBookCategory;
import valnevia.machpcraft.api.mechbook.MechanicalBookRegistry;
import valnevia.machpcraft.cfg.Config;
import valnevia.machpcraft.client.IdeaUtil;
import valnevia.machpcraft.client.LampUtil;
import valnevia.machpcraft.client.MouseBox;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Contents page of the mechanical book: one line per registered category, a click opens it.
 */
public class GuiMechanicalBook extends GuiScreen
{
	protected int xSize;
	protected int ySize;
	protected int guiTop;
	protected int guiLeft;
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/mechanical_book_gui.png");
	public static ResourceLocation widgets = new ResourceLocation("machpcraft", "textures/gui/widgets.png");
	private int entryHeight = 15;
	private float itemSize = 12F;
	
	public GuiMechanicalBook()
	{
		this.xSize = 159;
		this.ySize = 192;
		
		// The web check can take a while, so it runs beside the screen instead of before it.
		if(Config.mechanicalBookOpenQCheckVersion)
		{
			Thread check = new Thread()
			{
				@Override
				public void run()
				{
					MachinePowerCraft.checkForUpdates();
				}
			};
			// A daemon thread does not keep the game process alive if the check is still running
			// at exit; every construction of this screen starts a new check.
			check.setDaemon(true);
			check.start();
		}
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		guiLeft = (this.field_146294_l - this.xSize) / 2;
		guiTop = (this.field_146295_m - this.ySize) / 2;
	}
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// Recomputed on every frame, not only at setup, so the positions handed to LampUtil and
		// IdeaUtil follow the current centring.
		guiLeft = (this.field_146294_l - this.xSize) / 2;
		guiTop = (this.field_146295_m - this.ySize) / 2;
		LampUtil.guiLeft = guiLeft;
		LampUtil.guiTop = guiTop;
		// IdeaUtil sits 12 pixels left of the panel's right edge and 4 above its top.
		IdeaUtil.posX = guiLeft + xSize - 12;
		IdeaUtil.posY = guiTop - 4;
		
		this.func_146276_q_();
		
		GlStateManager.func_179101_C();
		RenderHelper.func_74518_a();
		GlStateManager.func_179140_f();
		GlStateManager.func_179097_i();
		GL11.glEnable(GL11.GL_BLEND);
		
		this.field_146297_k.field_71446_o.func_110577_a(gui);
		this.func_73729_b(guiLeft, guiTop, 0, 0, xSize, ySize);
		
		RenderItem renderItem = field_146297_k.func_175599_af();
		RenderHelper.func_74520_c();
		
		boolean hovered = false;
		
		for(int i = 0; i < MechanicalBookRegistry.categories.size(); i++)
		{
			MechanicalBookCategory category = MechanicalBookRegistry.categories.get(i);
			
			// The hovered line gets a highlight that grows with MouseBox.since
			GL11.glPushMatrix();
			field_146297_k.field_71446_o.func_110577_a(widgets);
			if(isOver(mouseX, mouseY, i))
			{
				hovered = true;
				// since climbs 3 per drawn frame and stops at 252, the first step past 250.
				if(MouseBox.since < 250)
					MouseBox.since += 3;
				
				GL11.glTranslatef(guiLeft + 19, guiTop + 18 + entryHeight * i, 0);
				// Width is since / 250 of the 119-pixel line: at since 125 it is 59 pixels, and at
				// 252 the cast still gives 119.
				this.func_73729_b(0, 0, 0, 20, (int) (MouseBox.since / 250D * (xSize - 40D)), 14);
			}
			GL11.glPopMatrix();
			
			GL11.glPushMatrix();
			// The icon is scaled by 12 / 16, so a 16-pixel item shows 12 pixels wide; the title's
			// offset of 18 is in these scaled units.
			GL11.glTranslatef(guiLeft + 19.5F, guiTop + 19 + entryHeight * i, 0);
			GL11.glScalef(itemSize / 16F, itemSize / 16F, 1);
			renderItem.func_180450_b(category.getIcon(), 0, 0);
			GL11.glScalef(0.96F, 1F, 1F);
			GL11.glTranslatef(itemSize + 6, 4, 0);
			this.func_73731_b(field_146289_q, I18n.func_74838_a(category.getTitle()), 0, 0, 10066329);
			GL11.glPopMatrix();
		}
		
		// since is one counter for all lines and is zeroed only when no line is hovered, so moving
		// straight from one line to another keeps the grown width.
		if(!hovered && MouseBox.since > 0)
		{
			MouseBox.since = 0;
		}
		
		GL11.glDisable(GL11.GL_BLEND);
		LampUtil.render(mouseX, mouseY, this);
		IdeaUtil.render(mouseX, mouseY, this);
		
		MouseBox.x = mouseX;
		MouseBox.y = mouseY;
	}
	
	/** Whether the mouse is over the line of the category at index i. */
	private boolean isOver(int mouseX, int mouseY, int i)
	{
		return mouseX >= guiLeft + 19 && mouseY > guiTop + 17 + entryHeight * i && mouseX < guiLeft + 19 + xSize - 40 && mouseY < guiTop + 20 + entryHeight * i + itemSize;
	}
	
	/** Public so LampUtil and IdeaUtil can draw their tooltips on this screen. */
	@Override
	public void func_146283_a(List<String> textLines, int x, int y)
	{
		super.func_146283_a(textLines, x, y);
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Only Escape is handled and super is not called, so every other key does nothing here.
		if(keyCode == Keyboard.KEY_ESCAPE)
		{
			close();
		}
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, button);
		
		// Positions are set again so clicks use the same placement the last draw used.
		LampUtil.guiLeft = guiLeft;
		LampUtil.guiTop = guiTop;
		LampUtil.click(mouseX, mouseY, button, this);
		IdeaUtil.posX = guiLeft + xSize - 12;
		IdeaUtil.posY = guiTop - 4;
		IdeaUtil.click(mouseX, mouseY, button);
		
		// A right click still reaches LampUtil and IdeaUtil before the book closes.
		if(button == 1)
		{
			close();
			return;
		}
		
		for(int i = 0; i < MechanicalBookRegistry.categories.size(); i++)
		{
			if(button == 0 && isOver(mouseX, mouseY, i))
			{
				this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1));
				// Zeroing since lets the next screen's highlight grow from nothing; the return
				// stops at the first matching line.
				MouseBox.since = 0;
				field_146297_k.func_147108_a(new GuiMBCategory(this, MechanicalBookRegistry.categories.get(i)));
				return;
			}
		}
	}
	
	/** The contents page is the first one, so closing leaves the book. */
	private void close()
	{
		this.field_146297_k.func_147108_a(null);
		
		if(field_146297_k.field_71462_r == null)
		{
			field_146297_k.func_71381_h();
		}
		
		// Zeroed so the next opening of the book starts without a highlight.
		MouseBox.since = 0;
	}
}
