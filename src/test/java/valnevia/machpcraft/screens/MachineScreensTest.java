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
import valnevia.machpcraft.api.crafting.machineassembler.MachineAssemblerRecipe;
import valnevia.machpcraft.client.gui.GuiCompressor;
import valnevia.machpcraft.client.gui.GuiComputer;
import valnevia.machpcraft.client.gui.GuiElectricFurnace;
import valnevia.machpcraft.client.gui.GuiFuelGenerator;
import valnevia.machpcraft.client.gui.GuiLaser;
import valnevia.machpcraft.client.gui.GuiMachineAssembler;
import valnevia.machpcraft.client.gui.GuiNuclearReactor;
import valnevia.machpcraft.client.gui.container.ContainerCompressor;
import valnevia.machpcraft.client.gui.container.ContainerMachineAssembler;
import valnevia.machpcraft.common.tiles.TileCompressor;
import valnevia.machpcraft.common.tiles.TileElectricFurnace;
import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.common.tiles.TileMachineAssembler;
import valnevia.machpcraft.common.tiles.TileNuclearReactor;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModItems;
import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketSetItemStack;
import valnevia.machpcraft.net.pkt.PacketSetLaserColor;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/** Machine screens as a player opens and uses them: right-click the block, read, click (blocks at x 7010 and up, z 0). */
public class MachineScreensTest
{
	/**
	 * Static, as JUnit makes a new instance for each test. It is raised before each use, so every
	 * block gets a column no earlier placement used: 7010, then 7020, and so on.
	 */
	private static int x = 7000;
	private final Minecraft mc = Minecraft.func_71410_x();
	
	/** Places the block at a fresh spot and right-clicks it; returns the screen shown. */
	static GuiScreen open(Block block)
	{
		BlockPos pos = new BlockPos(x += 10, 64, 0);
		Host.world().func_175656_a(pos, block.func_176223_P());
		// Clicked at the centre of the top face.
		Host.player().interactionManager.processRightClickBlock(pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		return Minecraft.func_71410_x().field_71462_r;
	}
	
	/** Draws the screen with the mouse at (dx, dy) from the panel's corner; returns the strings drawn. */
	static List<String> draw(GuiContainer screen, int dx, int dy)
	{
		Minecraft.func_71410_x().fontRendererObj.clearDrawn();
		screen.clearDrawnRects();
		screen.simulateDraw(screen.field_147003_i + dx, screen.field_147009_r + dy);
		return Minecraft.func_71410_x().fontRendererObj.getDrawnStrings();
	}
	
	/** Width (or, with height, height) of the rectangle drawn at (dx, dy) from the panel's corner. */
	static int rect(GuiContainer screen, int dx, int dy, boolean height)
	{
		for(Gui.Rect r : screen.getDrawnRects())
			if(r.x == screen.field_147003_i + dx && r.y == screen.field_147009_r + dy)
				return height ? r.height : r.width;
		// -1 when no rectangle starts there, so assertEquals fails with a value rather than an
		// exception.
		return -1;
	}
	
	static void assertDrawn(List<String> drawn, String... texts)
	{
		for(String t : texts)
			assertTrue(t + " in " + drawn, drawn.contains(t));
	}
	
	/**
	 * Shift is released so the next test's clicks are plain ones. The inventory is emptied so no
	 * stack fills a slot another test checks.
	 */
	@After
	public void close()
	{
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
		mc.func_147108_a(null);
		Host.player().field_71071_by.func_174888_l();
		// Anything left on the mouse is dropped too, so a leftover item can't reach the next
		// click.
		Host.player().field_71071_by.func_70437_b(null);
	}
	
	@Test
	public void machineScreensShowTitleEnergyAndProgress()
	{
		GuiCompressor compressor = (GuiCompressor) open(ModBlocks.compressor);
		assertTrue(Host.player().field_71070_bA instanceof ContainerCompressor);
		compressor.tile.energyStored = 3200;
		compressor.tile.compressTime = TileCompressor.TOTAL_COMPRESS_TIME / 2;
		assertDrawn(draw(compressor, 10, 20), I18n.func_74838_a("tile.machpcraft:machinery.compressor.name"), I18n.func_74838_a("container.inventory"), "3200/6400 E");
		assertEquals(14, rect(compressor, 100, 35, false));
		
		GuiElectricFurnace furnace = (GuiElectricFurnace) open(ModBlocks.electric_furnace);
		furnace.tile.energyStored = 800;
		furnace.tile.cookTime = TileElectricFurnace.TOTAL_COOK_TIME / 2;
		assertDrawn(draw(furnace, 10, 20), I18n.func_74838_a("tile.machpcraft:machinery.electric_furnace.name"), "800/3200 E");
		assertEquals(7, rect(furnace, 100, 35, false));
		
		GuiFuelGenerator generator = (GuiFuelGenerator) open(ModBlocks.fuel_generator);
		// 50 of 200 ticks are left: 14 * 50 / 200 = 3.5 pixels, cut to 3.
		generator.tile.burnTime = 50;
		generator.tile.maxBurnTime = 200;
		assertDrawn(draw(generator, 10, 20), I18n.func_74838_a("tile.machpcraft:machinery.fuel_generator.name"), "0/16000 E");
		// The flame burns down from the top: 3 of 14 pixels left
		assertEquals(3, rect(generator, 139, 27, true));
		
		GuiNuclearReactor reactor = (GuiNuclearReactor) open(ModBlocks.nuclear_reactor);
		reactor.tile.temperature = 367.585F;
		assertDrawn(draw(reactor, 10, 120), I18n.func_74838_a("tile.machpcraft:machinery.nuclear_reactor.name"), TileNuclearReactor.heatFormat.format(367.585F) + "/16000.00 \u00B0C");
		// Left hot, it would blow up when another test lowers the limit.
		Host.world().func_175698_g(reactor.tile.func_174877_v());
	}
	
	/**
	 * Shift-clicks the player's first main-inventory slot (container slot playerSlot) and sees the
	 * stack land in the tile's slot tileIndex; shift-clicks it there (container slot machineSlot)
	 * and sees it back in the player's first hotbar slot.
	 */
	static void shiftInAndBack(GuiContainer screen, IInventory tile, ItemStack stack, int playerSlot, int machineSlot, int tileIndex)
	{
		InventoryPlayer inv = Host.player().field_71071_by;
		int count = stack.field_77994_a;
		// Slot 9 is the player's first main-inventory slot; the hotbar holds 0 to 8.
		inv.func_70299_a(9, stack);
		// Shift stays down after this returns; close() releases it.
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, true);
		screen.simulateSlotClick(playerSlot, 0);
		assertNull(inv.func_70301_a(9));
		assertEquals(count, tile.func_70301_a(tileIndex).field_77994_a);
		assertSame(stack.func_77973_b(), tile.func_70301_a(tileIndex).func_77973_b());
		
		screen.simulateSlotClick(machineSlot, 0);
		assertNull(tile.func_70301_a(tileIndex));
		assertEquals(count, inv.func_70301_a(0).field_77994_a);
		// Emptied so the next call's returning stack lands in hotbar slot 0 again, not beside this
		// one.
		inv.func_70299_a(0, null);
	}
	
	@Test
	public void shiftClickMovesAStackIntoEachMachineAndBack()
	{
		GuiFuelGenerator generator = (GuiFuelGenerator) open(ModBlocks.fuel_generator);
		// The player's slots come first here: container slot 9 is inventory slot 9, and 36 is the
		// generator's slot 0.
		shiftInAndBack(generator, generator.tile, new ItemStack(Items.COAL, 5), 9, 36, 0);
		// Stone does not burn: it stays with the player.
		Host.player().field_71071_by.func_70299_a(9, new ItemStack(Blocks.field_150348_b, 3));
		generator.simulateSlotClick(9, 0);
		assertEquals(3, Host.player().field_71071_by.func_70301_a(9).field_77994_a);
		assertNull(generator.tile.func_70301_a(0));
		Host.player().field_71071_by.func_70299_a(9, null);
		
		GuiElectricFurnace furnace = (GuiElectricFurnace) open(ModBlocks.electric_furnace);
		// The machine's own slots come first here, so inventory slot 9 is container slot 11.
		shiftInAndBack(furnace, furnace.tile, new ItemStack(ModBlocks.copper_ore, 2), 11, 0, 0);
		GuiCompressor compressor = (GuiCompressor) open(ModBlocks.compressor);
		shiftInAndBack(compressor, compressor.tile, new ItemStack(Items.COAL, 10), 11, 0, 0);
		// The output goes back to the player too.
		compressor.tile.func_70299_a(1, new ItemStack(ModItems.copper_ingot, 4));
		// Container slot 1 is tile slot 1, the compressor's output. Shift is still down.
		compressor.simulateSlotClick(1, 0);
		assertNull(compressor.tile.func_70301_a(1));
		assertEquals(4, Host.player().field_71071_by.func_70301_a(0).field_77994_a);
		Host.player().field_71071_by.func_70299_a(0, null);
		GuiNuclearReactor reactor = (GuiNuclearReactor) open(ModBlocks.nuclear_reactor);
		shiftInAndBack(reactor, reactor.tile, new ItemStack(ModItems.uranium1_cell), 9, 36, 0);
		// Removed for the same reason as in the first test: a reactor left behind could blow up in
		// another test.
		Host.world().func_175698_g(reactor.tile.func_174877_v());
		

		GuiMachineAssembler screen = (GuiMachineAssembler) open(ModBlocks.machine_assembler);
		TileMachineAssembler tile = screen.tile;
		assertTrue(Host.player().field_71070_bA instanceof ContainerMachineAssembler);
		tile.energyStored = 50000;
		tile.recipe = new MachineAssemblerRecipe(32000, new ItemStack(ModItems.circuit));
		// 16000 of the recipe's 32000 energy is consumed: 65 * 16000 / 32000 = 32.5 pixels, drawn
		// as 32.
		tile.consumedEnergy = 16000;
		assertDrawn(draw(screen, 10, 20), I18n.func_74838_a("tile.machpcraft:machinery.machine_assembler.name"), "50000/100000 E");
		// Half the recipe's energy drawn: the bar is filled 32 of 65 pixels, from the bottom
		assertEquals(32, rect(screen, 106, 40, true));
		
		// First main-inventory slot of the player is container slot 19
		shiftInAndBack(screen, tile, new ItemStack(ModItems.copper_ingot, 5), 19, 0, 0);
	}
	
	@Test
	public void aDyeOnTheLaserPanelColoursTheLaserThroughItsPacket()
	{
		GuiLaser screen = (GuiLaser) open(ModBlocks.laser);
		TileLaser tile = screen.tile;
		assertEquals(0xFFFFFF, tile.color);
		SimpleNetworkWrapper line = MPCNetwork.getLineByNumber(0);
		// Cleared so index 0 below is the packet this click sends.
		line.delivered.clear();
		
		// A red dye on the mouse, clicked on the colour panel
		Host.player().field_71071_by.func_70437_b(new ItemStack(Items.field_151100_aR, 1, 1));
		screen.simulateClick(screen.field_147003_i + 90, screen.field_147009_r + 40, 0);
		assertEquals(GuiLaser.blend(0xFFFFFF, 0xB02E26), tile.color);
		assertNull(Host.player().field_71071_by.func_70445_o());
		assertTrue(line.delivered.get(0).message instanceof PacketSetLaserColor);
		assertEquals(Side.SERVER, line.delivered.get(0).receivingSide);
		
		// A water bucket washes the colour out
		Host.player().field_71071_by.func_70437_b(new ItemStack(Items.WATER_BUCKET));
		screen.simulateClick(screen.field_147003_i + 90, screen.field_147009_r + 40, 0);
		assertEquals(0xFFFFFF, tile.color);
		
		// The server colours only a laser within the screen's reach, and takes a held stack only
		// as used up: nothing new appears on the mouse.
		TileLaser far = Host.place(ModBlocks.laser, tile.func_174877_v().add(0, 0, 100)), copy = new TileLaser();
		copy.setPos(far.func_174877_v());
		line.sendToServer(new PacketSetLaserColor().setData(copy, 0x123456));
		assertEquals(0xFFFFFF, far.color);
		Host.player().field_71071_by.func_70437_b(null);
		// This asks the server to put 64 rubies on the empty mouse. The mouse must stay empty.
		line.sendToServer(new PacketSetItemStack().setData(Host.player(), new ItemStack(ModItems.ruby, 64)));
		assertNull(Host.player().field_71071_by.func_70445_o());
	}
	
	@Test
	public void aScriptTypedIntoTheComputerRunsAndSetsTheRedstoneOutput()
	{
		Host.registerPowerTask();
		
		GuiComputer screen = (GuiComputer) open(ModBlocks.computer);
		screen.simulateTyping("this/power: up 4\nthis/goto: 3\nthis/power: up 15\nthis/power: down 99");
		// Backspace takes the last 9 off "down 99", leaving "this/power: down 9".
		screen.simulateKey((char) 8, Keyboard.KEY_BACK);
		assertTrue(screen.simulateButton(0));
		Host.server().tick();
		// Cleared after the one tick the checks need, so the script stops running.
		screen.tile.SCRIPTS.clear();
		BlockPos pos = screen.tile.func_174877_v();
		// 4, not 15: the goto skipped the "up 15" line. The 9 comes from the shortened "down 99".
		assertEquals(4, Host.world().func_175687_A(pos.func_177984_a()));
		assertEquals(9, Host.world().func_175687_A(pos.func_177979_c(1)));
		mc.fontRendererObj.clearDrawn();
		screen.simulateDraw(0, 0);
		assertDrawn(mc.fontRendererObj.getDrawnStrings(), "this/goto: 3", "this/power: down 9_", "emits 4", "emits 9");
	}
}
