package valnevia.machpcraft.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.cfg.Config;
import valnevia.machpcraft.client.gui.GuiBackpack;
import valnevia.machpcraft.client.gui.GuiEnderBackpack;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.common.Mod;

/** Screens opened from items, and the config screen the mod list opens. */
public class ItemScreensTest
{
	/**
	 * Tests share one client and one player. close() resets what a test leaves on them.
	 */
	private final Minecraft mc = Minecraft.func_71410_x();
	private final EntityPlayerMP player = Host.player();
	
	/** Puts the item in the selected hotbar slot and uses it; returns the screen shown. */
	private GuiScreen use(ItemStack stack)
	{
		// Held first, so the use call below acts on a stack the player actually holds in the main
		// hand.
		player.setHeldItem(EnumHand.MAIN_HAND, stack);
		stack.func_77973_b().func_77659_a(stack, Host.world(), player, EnumHand.MAIN_HAND);
		return mc.field_71462_r;
	}
	
	/**
	 * Shift is left down by the shift-click tests and is released so the next test's clicks are
	 * plain ones. The inventory and ender chest are emptied so no stack carries into a slot
	 * another test checks.
	 */
	@After
	public void close()
	{
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
		mc.func_147108_a(null);
		player.field_71071_by.func_174888_l();
		player.func_71005_bN().func_174888_l();
	}
	
	@Test
	public void backpackKeepsItsItemsAfterTheScreenCloses()
	{
		ItemStack backpack = new ItemStack(ModItems.backpack);
		GuiBackpack screen = (GuiBackpack) use(backpack);
		List<String> drawn = MachineScreensTest.draw(screen, 0, 0);
		assertTrue(drawn.toString(), drawn.contains(I18n.func_74838_a("item.machpcraft:backpack.name")));
		
		// Shift-click a stack from the main inventory (slot 9) into the backpack, then Escape
		player.field_71071_by.func_70299_a(9, new ItemStack(ModItems.ruby, 7));
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, true);
		// The player's slots come first in this container, so container slot 9 is inventory slot
		// 9.
		screen.simulateSlotClick(9, 0);
		screen.simulateKey((char) 0, Keyboard.KEY_ESCAPE);
		assertNull(mc.field_71462_r);
		assertNull(player.field_71070_bA);
		assertNull(player.field_71071_by.func_70301_a(9));
		
		// Opened again, the screen shows it in the backpack's first slot, read from the stack
		ItemStack kept = ((GuiBackpack) use(backpack)).inventorySlots.func_75139_a(36).func_75211_c();
		assertSame(ModItems.ruby, kept.func_77973_b());
		assertEquals(7, kept.field_77994_a);
	}
	
	@Test
	public void enderBackpackShowsTheEnderChest()
	{
		player.func_71005_bN().func_70299_a(4, new ItemStack(ModItems.topaz, 3));
		GuiEnderBackpack screen = (GuiEnderBackpack) use(new ItemStack(ModItems.ender_backpack));
		// The mouse on the ender chest's fifth slot (container slot 40) shows its tooltip
		List<String> drawn = MachineScreensTest.draw(screen, 8 + 4 * 18 + 8, 16 + 8);
		assertTrue(drawn.toString(), drawn.contains(I18n.func_74838_a("item.machpcraft:ender_backpack.name")));
		assertTrue(drawn.toString(), drawn.contains(new ItemStack(ModItems.topaz).getDisplayName()));
		
		// Shift-clicked out of the screen, it leaves the ender chest for the hotbar, beside the ender backpack
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, true);
		// Container slot 40 is the 36 player slots plus the ender chest's index 4.
		screen.simulateSlotClick(40, 0);
		assertNull(player.func_71005_bN().func_70301_a(4));
		assertEquals(3, player.field_71071_by.func_70301_a(1).field_77994_a);
	}
	
	@Test
	public void configScreenListsTheCategories() throws Exception
	{
		// As the mod list does: the factory named by @Mod gives the screen's class
		String name = MachinePowerCraft.class.getAnnotation(Mod.class).guiFactory();
		// The factory needs a public no-argument constructor. The class it names needs one taking
		// the parent screen.
		IModGuiFactory factory = (IModGuiFactory) Class.forName(name).newInstance();
		factory.initialize(mc);
		GuiScreen parent = new GuiScreen();
		GuiConfig screen = (GuiConfig) factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(parent);
		mc.func_147108_a(screen);
		// Cleared first so only this screen's strings are read.
		mc.fontRendererObj.clearDrawn();
		screen.simulateDraw(0, 0);
		List<String> drawn = mc.fontRendererObj.getDrawnStrings();
		
		assertEquals("Machine Power Craft v1.1.6", drawn.get(0));
		// More than one category, so the loop checks more than a single name.
		assertTrue(Config.cfg.getCategoryNames().size() > 1);
		for(String cat : Config.cfg.getCategoryNames())
			assertTrue(cat + " in " + drawn, drawn.contains(cat));
		
		// Done must hand back the screen the config was opened from.
		assertTrue(screen.simulateButton(GuiConfig.DONE_BUTTON));
		assertSame(parent, mc.field_71462_r);
	}
}
