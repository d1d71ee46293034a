/*
 * Breaks and places mod blocks at x 3700 to 3800 as the Host player, and rewrites the config file
 * to check what Config.init reads from it. The fields take the player's main-hand stack and yaw
 * when the test instance is built, and restore puts both back after each test, since the tests
 * change them. Drops from a broken block are read with Host.drops at its position.
 */
package valnevia.machpcraft.machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import valnevia.common.utils.EnumRotation;
import valnevia.machpcraft.Host;
import valnevia.machpcraft.cfg.Config;
import valnevia.machpcraft.common.tiles.TileFuelGenerator;
import valnevia.machpcraft.common.tiles.TileNuclearReactor;
import valnevia.machpcraft.common.tiles.TileQuarry;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Test;

/** Blocks and items the player breaks and places in the loaded world (x 3700 to 3800), and the config file. */
public class BlocksTest
{
	/**
	 * JUnit builds a new instance per test, so these fields hold the state from just before that
	 * test.
	 */
	private final World world = Host.world();
	private final EntityPlayerMP player = Host.player();
	private final ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
	private final float yaw = player.field_70177_z;
	
	@After
	public void restore()
	{
		player.setHeldItem(EnumHand.MAIN_HAND, held);
		player.field_70177_z = yaw;
	}
	
	@Test
	public void brokenMachineKeepsItsEnergyPlacedBackAndTurnsWithItsTile()
	{
		BlockPos at = new BlockPos(3700, 64, 0);
		TileFuelGenerator gen = Host.place(ModBlocks.fuel_generator, at);
		// Energy and a slot's contents are set directly on the tile, without any ticks.
		gen.energyStored = 1234;
		gen.func_70299_a(0, new ItemStack(ModItems.circuit, 3));
		// An empty hand, so the break is the bare-handed one.
		player.setHeldItem(EnumHand.MAIN_HAND, null);
		player.interactionManager.tryHarvestBlock(at);
		assertTrue(world.isAirBlock(at));
		List<ItemStack> drops = Host.drops(at);
		assertEquals(2, drops.size());
		// Drop order is not fixed, so whichever stack is not the circuit is taken as the machine.
		ItemStack machine = drops.get(0).func_77973_b() == ModItems.circuit ? drops.get(1) : drops.get(0);
		assertSame(Item.func_150898_a(ModBlocks.fuel_generator), machine.func_77973_b());
		// The stored energy has to survive into the dropped stack's func_82840_a lines.
		assertTrue(machine.func_82840_a(player, false).contains("Stored 1234 E."));
		
		// Placed back by a player looking east (yaw 90).
		player.field_70177_z = 90;
		// Placed through the stack's item at the same position, which the break left as air.
		machine.func_77973_b().func_180614_a(machine, player, world, at, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		TileFuelGenerator back = (TileFuelGenerator) world.func_175625_s(at);
		assertEquals(1234, back.energyStored);
		assertEquals(EnumRotation.EAST, world.func_180495_p(at).func_177229_b(EnumRotation.FACING));
		// Turning cycles the four facings and keeps the tile.
		ModBlocks.fuel_generator.rotateBlock(world, at, EnumFacing.UP);
		assertEquals(EnumRotation.WEST, world.func_180495_p(at).func_177229_b(EnumRotation.FACING));
		ModBlocks.fuel_generator.rotateBlock(world, at, EnumFacing.UP);
		assertEquals(EnumRotation.SOUTH, world.func_180495_p(at).func_177229_b(EnumRotation.FACING));
		// Turning changes only the block state: the same tile object stays, with its energy.
		assertSame(back, world.func_175625_s(at));
		assertEquals(1234, back.energyStored);
	}
	
	@Test
	public void crystalOresDropTheirGem()
	{
		Block[] ores = { ModBlocks.amethyst_ore, ModBlocks.ruby_ore, ModBlocks.sapphire_ore, ModBlocks.topaz_ore };
		Item[] gems = { ModItems.amethyst, ModItems.ruby, ModItems.sapphire, ModItems.topaz };
		player.setHeldItem(EnumHand.MAIN_HAND, null);
		for(int i = 0; i < ores.length; ++i)
		{
			// Ores placed 3 apart, at x 3710, 3713, 3716 and 3719.
			BlockPos at = new BlockPos(3710 + 3 * i, 64, 0);
			world.func_175656_a(at, ores[i].func_176223_P());
			player.interactionManager.tryHarvestBlock(at);
			List<ItemStack> drops = Host.drops(at);
			assertEquals(1, drops.size());
			assertSame(gems[i], drops.get(0).func_77973_b());
		}
	}
	
	@Test
	public void legendaryHammerBreaksABlockAndDropsItButNotAnUnbreakableOne()
	{
		BlockPos ore = new BlockPos(3730, 64, 0), barrier = new BlockPos(3733, 64, 0);
		world.func_175656_a(ore, ModBlocks.copper_ore.func_176223_P());
		world.func_175656_a(barrier, Blocks.field_180401_cv.func_176223_P());
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModItems.legendary_hammer));
		// The hammer's handler takes the break over, so the game's own harvest does not happen.
		assertFalse(player.interactionManager.tryHarvestBlock(ore));
		assertTrue(world.isAirBlock(ore));
		List<ItemStack> drops = Host.drops(ore);
		assertEquals(1, drops.size());
		assertSame(Item.func_150898_a(ModBlocks.copper_ore), drops.get(0).func_77973_b());
		player.interactionManager.tryHarvestBlock(barrier);
		assertSame(Blocks.field_180401_cv, world.func_180495_p(barrier).func_177230_c());
		assertTrue(Host.drops(barrier).isEmpty());
		// Cleared so the position is free again for a later run.
		world.func_175698_g(barrier);
	}
	
	@Test
	public void configValuesAreReadFromTheConfigFile() throws Exception
	{
		File file = Config.cfg.getConfigFile();
		// The original bytes are kept so finally can restore the file exactly.
		byte[] saved = Files.readAllBytes(file.toPath());
		String text = new String(saved, StandardCharsets.UTF_8);
		// Each replace only takes effect when the file holds that exact default text; otherwise
		// the text stays as it was and the assertions below fail.
		text = text.replace("\"Max Temperature\"=16000.0", "\"Max Temperature\"=2500.0")
				.replace("\"Quarry:VertMode\"=true", "\"Quarry:VertMode\"=false")
				.replace("\"Temperature Parse\"=#0.00", "\"Temperature Parse\"=#0.0");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		try
		{
			// As the next start's pre-init reads it.
			Config.cfg = null;
			// Rereads the file into the static fields that the tile classes use.
			Config.init(file);
			assertEquals(2500F, TileNuclearReactor.MAXIMAL_TEMPERATURE, 0);
			assertFalse(TileQuarry.verticalMode);
			// With pattern #0.0, 367.585388 rounds to "367.6"; under the replaced #0.00 it would
			// give "367.59".
			assertEquals("367.6", TileNuclearReactor.heatFormat.format(367.585388));
		}
		finally
		{
			// Restores and rereads the file even when an assertion failed, so other tests see the
			// original values.
			Files.write(file.toPath(), saved);
			Config.cfg = null;
			Config.init(file);
		}
		// Checks that the reread restored the default true.
		assertTrue(TileQuarry.verticalMode);
	}
}
