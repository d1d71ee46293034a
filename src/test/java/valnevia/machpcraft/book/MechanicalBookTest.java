package valnevia.machpcraft.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.api.mechbook.MechanicalBookCategory;
import valnevia.machpcraft.api.mechbook.MechanicalBookEntry;
import valnevia.machpcraft.api.mechbook.MechanicalBookEntryDummy;
import valnevia.machpcraft.api.mechbook.MechanicalBookRegistry;
import valnevia.machpcraft.client.UV;
import valnevia.machpcraft.client.gui.GuiMBCategory;
import valnevia.machpcraft.client.gui.GuiMBEntry;
import valnevia.machpcraft.client.gui.GuiMechanicalBook;
import valnevia.machpcraft.init.ModItems;
import valnevia.machpcraft.mechbook.MBCategoryBases;
import valnevia.machpcraft.mechbook.MBCategoryElectricity;
import valnevia.machpcraft.mechbook.MBCategoryHitech;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.translation.I18n;

/** A player reads the mechanical book: contents, a category, an entry and its pages, and back. */
public class MechanicalBookTest
{
	/** Right-clicks the book item as the player; returns the screen shown. */
	public static GuiScreen openBook()
	{
		ItemStack book = new ItemStack(ModItems.mechanical_book);
		ModItems.mechanical_book.func_77659_a(book, Host.world(), Host.player(), EnumHand.MAIN_HAND);
		// The screen the right-click opened, or null if none.
		return Minecraft.func_71410_x().field_71462_r;
	}
	
	/** Draws the screen with the mouse at (x, y); returns the strings it drew. */
	public static List<String> draw(GuiScreen screen, int x, int y)
	{
		// Cleared first so only this draw's strings are returned.
		Minecraft.func_71410_x().fontRendererObj.clearDrawn();
		screen.simulateDraw(x, y);
		return Minecraft.func_71410_x().fontRendererObj.getDrawnStrings();
	}
	
	/** Draws the entry; returns where each page arrow (drawn through UV's own screen) lies from the panel's corner. */
	static List<String> arrows(GuiMBEntry shown) throws Exception
	{
		// UV draws through its own private static screen, read here by reflection.
		Field f = UV.class.getDeclaredField("screen");
		f.setAccessible(true);
		Gui uvScreen = (Gui) f.get(null);
		uvScreen.clearDrawnRects();
		draw(shown, 0, 0);
		List<String> at = new ArrayList<String>();
		for(Gui.Rect r : uvScreen.getDrawnRects())
			at.add((r.x - (shown.field_146294_l - 256) / 2) + "," + (r.y - (shown.field_146295_m - 192) / 2) + " " + r.width + "x" + r.height);
		return at;
	}
	
	@Test
	public void readingTheBook() throws Exception
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerMP player = Host.player();
		// Opening the book may change the player's open container; it is restored in finally.
		Container before = player.field_71070_bA;
		// Another mod's category, registered after the mod's three, with a short and a long entry
		MechanicalBookCategory added = new MechanicalBookCategory()
		{
			@Override
			public String getTitle()
			{
				return "Added";
			}
		};
		MechanicalBookRegistry.registerCategory(added);
		added.addEntry("Short", "Text", null);
		StringBuilder text = new StringBuilder();
		// 200 words are too many for one page, which forces a second page.
		for(int i = 0; i < 200; i++)
			text.append("word").append(i).append(' ');
		MechanicalBookEntry entry = new MechanicalBookEntryDummy("Long entry", text.toString(), null);
		MechanicalBookRegistry.addEntryToCategory(entry, added);
		try
		{
			GuiScreen book = openBook();
			assertTrue(book instanceof GuiMechanicalBook);
			List<String> drawn = draw(book, 0, 0);
			Class<?>[] kinds = {MBCategoryBases.class, MBCategoryElectricity.class, MBCategoryHitech.class};
			for(int i = 0; i < 3; i++)
			{
				assertSame(kinds[i], MechanicalBookRegistry.categories.get(i).getClass());
				// The mod's three categories come first, in this order, and their translated
				// titles are the first three strings drawn.
				assertEquals(I18n.func_74838_a(MechanicalBookRegistry.categories.get(i).getTitle()), drawn.get(i));
			}
			assertEquals("Added", drawn.get(3));
			
			// The fourth category's line, then its second entry's line (the contents and a category
			// are 159 wide, an entry 256, all 192 high, centred; lines are 15 apart from 17 down)
			int left = (book.field_146294_l - 159) / 2, top = (book.field_146295_m - 192) / 2;
			// y 24 is 7 pixels into the first line, which starts 17 down, so adding 15 * 3 lands
			// on the fourth line.
			book.simulateClick(left + 40, top + 24 + 15 * 3, 0);
			GuiMBCategory category = (GuiMBCategory) mc.field_71462_r;
			assertSame(added, category.cat);
			assertEquals("[Short, Long entry]", draw(category, 0, 0).toString());
			// The category screen is also 159 wide, so the contents' left still applies.
			category.simulateClick(left + 40, top + 24 + 15, 0);
			GuiMBEntry shown = (GuiMBEntry) mc.field_71462_r;
			assertSame(entry, shown.entry);
			drawn = draw(shown, 0, 0);
			assertEquals("Long entry", drawn.get(0));
			assertTrue(drawn.get(1).startsWith("word0 word1 "));
			assertFalse(drawn.toString().contains("word199"));
			// A next page: the right arrow only
			assertEquals("[220,164 18x10]", arrows(shown).toString());
			
			// The right arrow, below right, turns to the second page
			left = (shown.field_146294_l - 256) / 2;
			// x 226, y 168 lie inside the right arrow at 220,164, 18 by 10; top is unchanged as
			// both panels are 192 high.
			shown.simulateClick(left + 256 - 30, top + 192 - 24, 0);
			assertSame(shown, mc.field_71462_r);
			drawn = draw(shown, 0, 0);
			// The builder left a trailing space after every word, so the last line ends with
			// "word199 ".
			assertTrue(drawn.toString(), drawn.get(drawn.size() - 1).endsWith("word199 "));
			// The last page: the left arrow only
			assertEquals("[24,164 18x10]", arrows(shown).toString());
			
			// Escape goes back a screen at a time and then closes the book
			shown.simulateKey((char) 0, Keyboard.KEY_ESCAPE);
			assertSame(category, mc.field_71462_r);
			category.simulateKey((char) 0, Keyboard.KEY_ESCAPE);
			assertSame(book, mc.field_71462_r);
			book.simulateKey((char) 0, Keyboard.KEY_ESCAPE);
			assertNull(mc.field_71462_r);
		}
		finally
		{
			// Removed so later tests see only the mod's categories; the screen is closed and the
			// container restored.
			MechanicalBookRegistry.categories.remove(added);
			mc.func_147108_a(null);
			player.field_71070_bA = before;
		}
	}
}
