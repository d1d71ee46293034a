/*
 * Exercises the mod's energy sources in the shared server world from Host: the nuclear reactor's
 * output, heat and overheating, and the solar and lunar panels by day, by night, in rain, under a
 * roof and after a reload. Each test builds at its own x, and restore undoes the world time, rain
 * and static reactor limit that tests change.
 */
package valnevia.machpcraft.machines;

import valnevia.machpcraft.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import valnevia.machpcraft.common.tiles.TileElectricFurnace;
import valnevia.machpcraft.common.tiles.TileNuclearReactor;
import valnevia.machpcraft.common.tiles.TileSolarPanel;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Test;

/** Energy sources in the loaded world (x 3500 to 3700): the nuclear reactor and the sky panels. */
public class PowerTest
{
	/**
	 * JUnit builds a new instance for each test, so time and maxTemperature hold the values in
	 * force just before that test.
	 */
	private final World world = Host.world();
	private final long time = world.getWorldTime();
	private final float maxTemperature = TileNuclearReactor.MAXIMAL_TEMPERATURE;
	
	/**
	 * Runs after every test, pass or fail, so that noon, rain or a lowered reactor limit set by
	 * one test never carries into the next.
	 */
	@After
	public void restore()
	{
		world.setWorldTime(time);
		world.setRaining(false);
		TileNuclearReactor.MAXIMAL_TEMPERATURE = maxTemperature;
	}
	
	@Test
	public void nuclearReactorBurnsCellsOnlyUnderRedstoneAndCoolersTakeTheHeat()
	{
		BlockPos at = new BlockPos(3500, 64, 0), lever = at.func_177979_c(1);
		TileNuclearReactor r = Host.place(ModBlocks.nuclear_reactor, at);
		ItemStack cell = new ItemStack(ModItems.uranium1_cell);
		r.func_70299_a(0, cell);
		Host.tick(5);
		float biome = r.temperature;
		// Five ticks without power make no energy and leave the cell's damage at 0, so a fuelled
		// reactor stays idle on its own.
		assertEquals(0, r.energyStored);
		assertEquals(0, cell.func_77952_i());
		world.setRedstonePower(lever, 15);
		// The finally block cuts the power even when an assertion fails, so the lever never stays
		// on for later tests.
		try
		{
			Host.tick(10);
			// 20 energy and 4 degrees a tick per cell, less what the reactor loses to its biome.
			assertEquals(200, r.energyStored);
			assertEquals(10, cell.func_77952_i());
			assertTrue(r.temperature > biome + 35);
			// A cooler takes 8 a tick, more than the cell gives.
			r.func_70299_a(1, new ItemStack(ModItems.basic_cooler));
			Host.tick(20);
			// A delta of 0 means the cooler must bring the temperature back to exactly the biome
			// value.
			assertEquals(biome, r.temperature, 0);
			// Energy keeps coming while the reactor is cooled: 200 + 20 ticks × 20 = 600.
			assertEquals(600, r.energyStored);
		}
		finally
		{
			world.setRedstonePower(lever, 0);
		}
	}
	
	@Test
	public void nuclearReactorExplodesAtItsMaximalTemperature()
	{
		BlockPos at = new BlockPos(3550, 64, 0), lever = at.func_177979_c(1);
		TileNuclearReactor r = Host.place(ModBlocks.nuclear_reactor, at);
		r.func_70299_a(0, new ItemStack(ModItems.uranium1_cell));
		Host.tick(1);
		// The limit is set to 10 degrees above the current reading; restore puts the old limit
		// back.
		TileNuclearReactor.MAXIMAL_TEMPERATURE = r.temperature + 10;
		world.setRedstonePower(lever, 15);
		try
		{
			int explosions = world.explosions.size();
			// About 4 degrees a tick: the third tick passes 10.
			Host.tick(2);
			// Two ticks add about 8 degrees and the block is still the reactor; the next tick must
			// leave air and record exactly one more explosion.
			assertEquals(ModBlocks.nuclear_reactor, world.func_180495_p(at).func_177230_c());
			Host.tick(1);
			assertTrue(world.isAirBlock(at));
			assertEquals(explosions + 1, world.explosions.size());
		}
		finally
		{
			world.setRedstonePower(lever, 0);
			Host.drops(at);
		}
	}
	
	@Test
	public void solarPanelWorksByDayAndLunarPanelByNight()
	{
		BlockPos sun = new BlockPos(3600, 64, 0), moon = new BlockPos(3604, 64, 0);
		TileElectricFurnace sunSink = Host.place(ModBlocks.electric_furnace, sun.func_177979_c(1));
		TileElectricFurnace moonSink = Host.place(ModBlocks.electric_furnace, moon.func_177979_c(1));
		Host.place(ModBlocks.solar_panel, sun);
		Host.place(ModBlocks.lunar_panel, moon);
		// At world time 6000 the solar panel fills the furnace below it with 8 in one tick, while
		// the lunar panel gives 0.
		world.setWorldTime(6000);
		Host.tick(1);
		assertEquals(8, sunSink.energyStored);
		assertEquals(0, moonSink.energyStored);
		world.setWorldTime(18000);
		Host.tick(1);
		// At 18000 the solar sink stays at 8, so the solar panel gives nothing at night, while the
		// lunar sink gains its 8.
		assertEquals(8, sunSink.energyStored);
		assertEquals(8, moonSink.energyStored);
	}
	
	@Test
	public void solarOutputFallsInRainAndUnderARoofAndItsStoreSurvivesAReload()
	{
		BlockPos at = new BlockPos(3650, 64, 0);
		TileSolarPanel panel = Host.place(ModBlocks.solar_panel, at);
		world.setWorldTime(6000);
		world.setRaining(true);
		Host.tick(1);
		// 12 at noon, times 0.4 in rain, cut to a whole 4; asking for the box makes none.
		panel.solar.forPos(at);
		assertEquals(4, panel.getEnergyStored(null));
		world.setRaining(false);
		world.func_175656_a(at.func_177981_b(3), Blocks.field_150348_b.func_176223_P());
		Host.tick(1);
		// Stone three blocks above counts as a roof: the tick under it adds nothing and the store
		// stays at 4.
		assertEquals(4, panel.getEnergyStored(null));
		world.func_175698_g(at.func_177981_b(3));
		Host.tick(1);
		assertEquals(8, panel.getEnergyStored(null));
		
		// The chunk is saved and read back at night.
		TileEntity loaded = TileEntity.create(world, panel.func_189515_b(new NBTTagCompound()));
		world.func_175690_a(at, loaded);
		world.setWorldTime(18000);
		Host.tick(1);
		assertEquals(8, ((TileSolarPanel) loaded).getEnergyStored(null));
	}
	
	@Test
	public void panelsSideBySideShareTheirStoreAndItSurvivesAReload()
	{
		BlockPos a = new BlockPos(3680, 64, 0), b = a.func_177965_g(1);
		TileSolarPanel first = Host.place(ModBlocks.solar_panel, a), second = Host.place(ModBlocks.solar_panel, b);
		world.setWorldTime(6000);
		Host.tick(2);
		assertEquals(16, second.getEnergyStored(null));
		// Both are saved and read back at night, the collection's owner first.
		world.func_175690_a(a, TileEntity.create(world, first.func_189515_b(new NBTTagCompound())));
		world.func_175690_a(b, TileEntity.create(world, second.func_189515_b(new NBTTagCompound())));
		world.setWorldTime(18000);
		Host.tick(1);
		// The panel at b is read from the world again because the placed one was replaced; 16
		// shows the shared store came back.
		assertEquals(16, ((TileSolarPanel) world.func_175625_s(b)).getEnergyStored(null));
	}
}
