package valnevia.machpcraft.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.book.MechanicalBookTest;
import valnevia.machpcraft.client.gui.GuiMBChangelog;
import valnevia.machpcraft.client.gui.GuiMBPlans;
import valnevia.machpcraft.intr.playerstats.PSIntegr;
import valnevia.machpcraft.reference.R;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

/**
 * The update check, the plans, the PlayerStats flag and the recipes download, read from the web
 * hosts' stand-in, which Host starts on target/web (the JVM is pointed at it in pom.xml).
 */
public class UpdateCheckTest
{
	private static final File WEB = new File("target/web");
	
	private static void serve(String hostPath, String text) throws IOException
	{
		File f = new File(WEB, hostPath);
		// Files.write makes no folders, so the path is built first: "pastebin.com/raw/x" lands in
		// target/web/pastebin.com/raw.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
	
	@After
	public void unserve() throws IOException
	{
		// Deepest first, so each folder is empty when its turn comes
		try(Stream<Path> paths = Files.walk(WEB.toPath()))
		{
			// The walk includes target/web itself; a failed delete only returns false and is
			// passed over.
			paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}
	
	@Test
	public void newerVersionLightsTheLampSameVersionNot() throws Exception
	{
		Minecraft mc = Minecraft.func_71410_x();
		Host.server();
		Container before = Host.player().field_71070_bA;
		serve("pastebin.com/raw/iA1s0aRD", "{\"version\":\"1.1.10\",\n\"changelog\":\"First change<br>Second change\",\"modlink\":\"https://example.org/mpc\"}");
		String plan = "Plan 1";
		// Twenty lines, Plan 1 to Plan 20, joined by <br>: 17 fill page 1 and 3 go to page 2.
		for(int i = 2; i <= 20; i++)
			plan += "<br>Plan " + i;
		serve("pastebin.com/raw/mGKbAt92", plan);
		serve("pastebin.com/raw/1mYGQ2Cu", "{\"psinten\":true}");
		try
		{
			// Opening the book runs the check beside the screen (the config's default)
			GuiScreen book = MechanicalBookTest.openBook();
			// Waits at most 100 times 50 ms, 5 seconds, for the background check before asserting.
			for(int i = 0; i < 100 && !("1.1.10".equals(R.Web.MOD_VERSION) && plan.equals(R.Web.PLANS)); i++)
				Thread.sleep(50);
			assertEquals("1.1.10", R.Web.MOD_VERSION);
			assertEquals("https://example.org/mpc", R.Web.DOWNLOAD_LINK);
			assertEquals(3, R.Web.MOD_CHANGELOG.length);
			assertTrue(R.Web.SHOW_UPDATES);
			
			// The lamp, left of the book's top, opens the changelog; Escape goes back
			int left = (book.field_146294_l - 159) / 2, top = (book.field_146295_m - 192) / 2;
			MechanicalBookTest.draw(book, 0, 0);
			book.simulateClick(left - 10, top + 5, 0);
			GuiScreen changelog = mc.field_71462_r;
			assertTrue(changelog instanceof GuiMBChangelog);
			List<String> drawn = MechanicalBookTest.draw(changelog, 0, 0);
			assertTrue(drawn.toString(), drawn.get(0).contains("1.1.10"));
			assertEquals("First change", drawn.get(1));
			assertEquals("Second change", drawn.get(2));
			changelog.simulateKey((char) 0, Keyboard.KEY_ESCAPE);
			assertSame(book, mc.field_71462_r);
			
			// The idea, at the book's top right, opens the plans and, clicked again, goes back
			MechanicalBookTest.draw(book, 0, 0);
			book.simulateClick(left + 159 - 12 + 5, top, 0);
			GuiMBPlans plans = (GuiMBPlans) mc.field_71462_r;
			// Each <br> line on its own: 17 lines a page
			drawn = MechanicalBookTest.draw(plans, 0, 0);
			assertEquals("Page 1 of 2", drawn.get(0));
			assertEquals(18, drawn.size());
			for(int i = 1; i <= 17; i++)
				assertEquals("Plan " + i, drawn.get(i));
			// The plans screen is 256 wide and centred on its own; the click height still comes
			// from the book's top.
			plans.simulateClick((plans.field_146294_l - 256) / 2 + 256 - 30, top + 192 - 24, 0);
			assertEquals("[Page 2 of 2, Plan 18, Plan 19, Plan 20]", MechanicalBookTest.draw(plans, 0, 0).toString());
			plans.simulateClick((plans.field_146294_l - 256) / 2 + 256 - 12 + 5, top, 0);
			assertSame(book, mc.field_71462_r);
			
			// The same version as the mod's turns the lamp off; the flag stays refused throughout
			serve("pastebin.com/raw/iA1s0aRD", "{\"version\":\"1.1.6\",\"changelog\":\"\",\"modlink\":\"\"}");
			// The asserts right after this call need no wait.
			MachinePowerCraft.checkForUpdates();
			assertEquals("1.1.6", R.Web.MOD_VERSION);
			assertFalse(R.Web.SHOW_UPDATES);
			assertFalse(PSIntegr.isLegal);
		}
		finally
		{
			mc.func_147108_a(null);
			// Later tests find the player's container as this one did.
			Host.player().field_71070_bA = before;
		}
	}
	
	@Test
	public void recipesComeFromTheDownload() throws Exception
	{
		Host.server();
		String recipes = "[{\"type\":\"served\"},\n{\"type\":\"served\"}]";
		serve("recipes.example/machpcraft/recipes.json", recipes);
		// The recipes are read once per loaded class, so a class loader of its own reads them again
		List<URL> path = new ArrayList<URL>();
		// With no parent loader, nothing is shared with the test's classes, so ModRecipes and
		// R.Web load afresh.
		for(String e : System.getProperty("java.class.path").split(File.pathSeparator))
			path.add(new File(e).toURI().toURL());
		try(URLClassLoader loader = new URLClassLoader(path.toArray(new URL[0]), null))
		{
			Class.forName("valnevia.machpcraft.init.ModRecipes", true, loader);
			// Read by reflection, as that R.Web is another class than the test's; the newline is
			// expected dropped.
			assertEquals(recipes.replace("\n", ""), loader.loadClass(R.Web.class.getName()).getField("RECIPES").get(null));
		}
	}
}
