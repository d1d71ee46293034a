/*
 * Shows one category of the mechanical book as a paged list, ten entries per page, each with its
 * icon and translated title. Layout is recomputed from the screen size every frame and copied into
 * static fields of LampUtil, IdeaUtil and MouseBox, which those helpers read. The current page
 * lives in the static CategoryPage.page and is reset to zero whenever a category screen is built.
 * Hovering a row grows a highlight bar and then shows the title beside the mouse. Left-clicking a
 * row opens GuiMBEntry, the arrows change page, and right-click or Escape returns to the parent
 * book.
 */
package valnevia.machpcraft.client.gui;

import java.io.IOException;

import valnevia.machpcraft.api.mechbook.MechanicalBookCategory;
import valnevia.machpcraft.api.mechbook.MechanicalBookEntry;
import valnevia.machpcraft.client.CategoryPage;
import valnevia.machpcraft.client.IdeaUtil;
import valnevia.machpcraft.client.LampUtil;
import valnevia.machpcraft.client.MouseBox;
import valnevia.machpcraft.client.UV;
import valnevia.machpcraft.client.UVs;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiMBCategory extends GuiScreen
{
	protected int xSize;
	protected int ySize;
	protected int guiTop;
	protected int guiLeft;
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/mechanical_book_gui.png");
	public static ResourceLocation widgets = new ResourceLocation("machpcraft", "textures/gui/widgets.png");
	/**
	 * Vertical spacing of rows: row r on a page is drawn 15·r pixels lower.
	 */
	private int entryHeight = 15;
	/**
	 * Item icons are drawn 12 pixels wide, scaled down from the 16-pixel default.
	 */
	private float itemSize = 12F;
	public MechanicalBookCategory cat;
	/**
	 * The parent screen, restored on Escape or right-click and passed to the lamp and idea
	 * helpers.
	 */
	private GuiMechanicalBook book;
	
	public GuiMBCategory(GuiMechanicalBook book, MechanicalBookCategory cat)
	{
		this.cat = cat;
		this.book = book;
		// Because the page is static, every newly built category screen starts on its first page.
		CategoryPage.page = 0;
		this.xSize = 159;
		this.ySize = 192;
	}
	
    @Override
	public void func_73866_w_()
    {
    	super.func_73866_w_();
    	// Centres the 159 by 192 panel; a 427-wide screen gives guiLeft (427 - 159) / 2 = 134.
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
		// Recomputed every frame as well as at initialisation. The values are copied into the
		// static helper positions so the helpers' drawing lines up with this panel.
		guiLeft = (this.field_146294_l - this.xSize) / 2;
		guiTop = (this.field_146295_m - this.ySize) / 2;
		LampUtil.guiLeft = guiLeft;
		LampUtil.guiTop = guiTop;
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
		
		// Shows indices page*10 up to but not including (page+1)*10, capped by the list size; with
		// 25 entries, page 2 shows 20 to 24. i % 10 gives the row.
		for(int i = CategoryPage.page * 10; i < cat.entries.size() && i < (CategoryPage.page + 1) * 10; i++)
		{
			MechanicalBookEntry entry = cat.entries.get(i);
			
			GL11.glPushMatrix();
			field_146297_k.field_71446_o.func_110577_a(widgets);
			// Row hit box: x from guiLeft+19 for 119 pixels (xSize - 40), y strictly between
			// guiTop+17+15r and guiTop+32+15r. That covers 14 pixels per row, so rows never
			// overlap.
			if(mouseX >= guiLeft + 19 && mouseY > guiTop + 17 + entryHeight * (i % 10) && mouseX < guiLeft + 19 + xSize - 40 && mouseY < guiTop + 20 + entryHeight * (i % 10) + itemSize)
			{
				hovered = true;
				// since grows by 3 per frame while a row is hovered and stops once it reaches 250
				// or more (from zero, 249 then 252).
				if(MouseBox.since < 250)
					MouseBox.since += 3;
				
				GL11.glTranslatef(guiLeft + 19, guiTop + 18 + (entryHeight * (i % 10)), 0);
				// The highlight width follows since: at 125 it is half of 119, about 59 pixels.
				this.func_73729_b(0, 0, 0, 20, (int) (MouseBox.since / 250D * (xSize - 40D)), 14);
			}
			GL11.glPopMatrix();
			
			GL11.glPushMatrix();
			GL11.glTranslatef(guiLeft + 19.5F, guiTop + 19 + (entryHeight * (i % 10)), 0);
			// Scale 12/16 = 0.75. The title is then shifted 18 units right (itemSize + 6) and 4
			// down in that scaled space, placing it beside the icon.
			GL11.glScalef(itemSize / 16F, itemSize / 16F, 1);
			renderItem.func_180450_b(entry.getRenderStack(), 0, 0);
			GL11.glScalef(0.96F, 1F, 1F);
			GL11.glTranslatef(itemSize + 6, 4, 0);
			this.func_73731_b(field_146289_q, I18n.func_74838_a(entry.getTitle()), 0, 0, 10066329);
			GL11.glPopMatrix();
		}
		
		if(Loader.isModLoaded("playerstats"))
		{
			try
			{
				// Any failure while looking up or drawing the playerstats item is swallowed, so
				// the entry list still renders.
				ItemStack stack = new ItemStack(GameRegistry.findRegistry(Item.class).getValue(new ResourceLocation("playerstats", "stats_book")));
				// The icon and its tooltip appear only when the player's inventory contains that
				// item.
				if(this.field_146297_k.field_71439_g.field_71071_by.func_70431_c(stack))
				{
					GL11.glPushMatrix();
					GL11.glTranslatef(guiLeft + xSize - 3, guiTop + 19, 0);
					GL11.glScalef(itemSize / 16F, itemSize / 16F, 1);
					renderItem.func_180450_b(stack, 0, 0);
					GL11.glPopMatrix();
					
					if(mouseX >= guiLeft + xSize - 3 && mouseY >= guiTop + 19 && mouseX <= guiLeft + xSize - 3 + itemSize && mouseY <= guiTop + 19 + itemSize)
						this.func_146283_a(stack.func_82840_a(this.field_146297_k.field_71439_g, this.field_146297_k.field_71474_y.field_82882_x), mouseX, mouseY);
				}
			} catch(Throwable err)
			{
				// NO-OP
			}
		}
		
		field_146297_k.field_71446_o.func_110577_a(widgets);
		
		// A second pass draws the hovered title box after every icon so it sits on top. The box
		// appears only once the highlight has fully grown.
		for(int i = CategoryPage.page * 10; i < cat.entries.size() && i < (CategoryPage.page + 1) * 10; i++)
		{
			MechanicalBookEntry entry = cat.entries.get(i);
			
			if(mouseX >= guiLeft + 19 && mouseY > guiTop + 17 + entryHeight * (i % 10) && mouseX < guiLeft + 19 + xSize - 40 && mouseY < guiTop + 20 + entryHeight * (i % 10) + itemSize && MouseBox.since >= 250)
			{
				String title = I18n.func_74838_a(entry.getTitle());
				this.func_73729_b(mouseX + 6, mouseY + 2, 0, 20, 119, 14);
				this.func_73731_b(field_146289_q, title, mouseX + 10, mouseY + 5, 0xFFFFFF);
			}
		}
		
		// Leaving every row resets the animation, so the next hover starts again from zero.
		if(!hovered && MouseBox.since > 0)
		{
			MouseBox.since = 0;
		}
		
		GL11.glDisable(GL11.GL_BLEND);
		LampUtil.render(mouseX, mouseY, book);
		IdeaUtil.render(mouseX, mouseY, book);
		
		MouseBox.x = mouseX;
		MouseBox.y = mouseY;
		
		// The next-page arrow shows while entries remain beyond this page: with 25 entries, pages
		// 0 and 1 show it and page 2 does not.
		if((CategoryPage.page + 1) * 10 < cat.entries.size())
		{
			UV uv = UVs.bookRightOffUV;
			GL11.glColor3f(1F, 1F, 1F);
			// The hover image is chosen by testing the mouse against the off image's width and
			// height.
			if(mouseX >= guiLeft + xSize - 48 && mouseY >= guiTop + ySize - 25 && mouseX <= guiLeft + xSize - 48 + uv.width && mouseY <= guiTop + ySize - 25 + uv.height) uv = UVs.bookRightOnUV;
			uv.render(guiLeft + xSize - 48, guiTop + ySize - 25);
		}
		
		if(CategoryPage.page > 0)
		{
			UV uv = UVs.bookLeftOffUV;
			GL11.glColor3f(1F, 1F, 1F);
			if(mouseX >= guiLeft + 21 && mouseY >= guiTop + ySize - 25 && mouseX <= guiLeft + 21 + uv.width && mouseY <= guiTop + ySize - 25 + uv.height) uv = UVs.bookLeftOnUV;
			uv.render(guiLeft + 21, guiTop + ySize - 25);
		}
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Only Escape is handled, and the superclass is not called, so other keys do nothing. When
		// func_146272_n() holds, the screen closes outright instead of returning to the book.
		if(keyCode == Keyboard.KEY_ESCAPE)
		{
			if(this.func_146272_n())
				this.field_146297_k.func_147108_a(null);
			else this.field_146297_k.func_147108_a(book);
			MouseBox.since = 0;
		}
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, button);
		
		// Right-clicking the playerstats icon opens that mod's screen through reflection, and any
		// failure is ignored. The method then returns early so the right-click does not also leave
		// this screen.
		if(button == 1 && Loader.isModLoaded("playerstats") && mouseX >= guiLeft + xSize - 3 && mouseY >= guiTop + 19 && mouseX <= guiLeft + xSize - 3 + itemSize && mouseY <= guiTop + 19 + itemSize)
		{
			ItemStack stack = new ItemStack(GameRegistry.findRegistry(Item.class).getValue(new ResourceLocation("playerstats", "stats_book")));
			if(this.field_146297_k.field_71439_g.field_71071_by.func_70431_c(stack))
			{
				try
				{
					GuiScreen statsGui = (GuiScreen) Class.forName("valnevia.playerstats.gui.GuiStatsBook").getConstructor(EntityPlayer.class).newInstance(this.field_146297_k.field_71439_g);
					this.field_146297_k.func_147108_a(statsGui);
					this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1));
				} catch(Throwable err)
				{
					// NO-OP
				}
			}
			return;
		}
		
		// The helper positions are set again from this screen's layout before their click handling
		// runs.
		LampUtil.guiLeft = guiLeft;
		LampUtil.guiTop = guiTop;
		LampUtil.click(mouseX, mouseY, button, book);
		IdeaUtil.posX = guiLeft + xSize - 12;
		IdeaUtil.posY = guiTop - 4;
		IdeaUtil.click(mouseX, mouseY, button);
		
		// Right-click returns to the book, or closes the screen when func_146272_n() holds; if no
		// screen remains, func_71381_h is called.
		if(button == 1)
		{
			if(this.func_146272_n())
				this.field_146297_k.func_147108_a(null);
			else this.field_146297_k.func_147108_a(book);
			
			if(field_146297_k.field_71462_r == null)
			{
				field_146297_k.func_71381_h();
			}
			
			MouseBox.since = 0;
			return;
		}
		
		for(int i = CategoryPage.page * 10; i < cat.entries.size() && i < (CategoryPage.page + 1) * 10; i++)
		{
			MechanicalBookEntry entry = cat.entries.get(i);
			
			// Left-clicking a row plays the click sound, resets the hover animation and opens that
			// entry. The loop keeps going, but since rows do not overlap, at most one row matches.
			if(button == 0 && mouseX >= guiLeft + 19 && mouseY > guiTop + 17 + entryHeight * (i % 10) && mouseX < guiLeft + 19 + xSize - 40 && mouseY < guiTop + 20 + entryHeight * (i % 10) + itemSize)
			{
				this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1));
				MouseBox.since = 0;
				field_146297_k.func_147108_a(new GuiMBEntry(this, entry));
			}
		}
		
		// Page buttons use the same hit boxes as drawn. The next-page check runs before the
		// previous-page check, and the two buttons sit apart, so one click moves at most one page.
		if((CategoryPage.page + 1) * 10 < cat.entries.size())
		{
			UV uv = UVs.bookRightOffUV;
			
			if(mouseX >= guiLeft + xSize - 48 && mouseY >= guiTop + ySize - 25 && mouseX <= guiLeft + xSize - 48 + uv.width && mouseY <= guiTop + ySize - 25 + uv.height)
			{
				CategoryPage.page++;
				field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1));
			}
		}
		
		if(CategoryPage.page > 0)
		{
			UV uv = UVs.bookLeftOffUV;
			
			if(mouseX >= guiLeft + 21 && mouseY >= guiTop + ySize - 25 && mouseX <= guiLeft + 21 + uv.width && mouseY <= guiTop + ySize - 25 + uv.height)
			{
				CategoryPage.page--;
				field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1));
			}
		}
	}
}
