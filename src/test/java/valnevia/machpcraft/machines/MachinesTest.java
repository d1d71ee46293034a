/*
 * Places machines with Host.place at x 3000 to 3300, fills their slots and energy directly, and
 * advances the server with Host.tick to check what they made or spent. Tests that add compressor
 * or assembler recipes to the shared registries take them out again in finally blocks. The last
 * test moves the player beside a new generator and looks, through synced, for a tile data packet
 * for that position among the channel's delivered messages.
 */
package valnevia.machpcraft.machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.machpcraft.Host;
import valnevia.machpcraft.api.crafting.compressor.CompressorRecipes;
import valnevia.machpcraft.api.crafting.machineassembler.IMachineAssemblerRecipe;
import valnevia.machpcraft.api.crafting.machineassembler.MachineAssemblerRegistry;
import valnevia.machpcraft.common.tiles.TileCompressor;
import valnevia.machpcraft.common.tiles.TileElectricFurnace;
import valnevia.machpcraft.common.tiles.TileFuelGenerator;
import valnevia.machpcraft.common.tiles.TileMachineAssembler;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.net.pkt.PacketTransferTileDataToClient;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.Test;

/** The working machines in the loaded world (x 3000 to 3300): given items and energy, ticked by the server. */
public class MachinesTest
{
	@Test
	public void fuelGeneratorBurnsFuelIntoEnergyAndPushesItIntoANeighbour()
	{
		BlockPos at = new BlockPos(3000, 64, 0);
		TileFuelGenerator gen = Host.place(ModBlocks.fuel_generator, at);
		// The furnace sits directly above the generator, so it is the neighbour that receives the
		// energy.
		TileElectricFurnace furnace = Host.place(ModBlocks.electric_furnace, at.func_177984_a());
		gen.func_70299_a(0, new ItemStack(Items.COAL, 2));
		Host.tick(10);
		// One coal burning at 20 a tick, all of it passed on.
		assertEquals(1, gen.func_70301_a(0).field_77994_a);
		assertEquals(0, gen.energyStored);
		// Ten ticks at 20 give 200.
		assertEquals(200, furnace.energyStored);
		// Coal burns 1600 ticks; with the furnace full the generator fills up and the next coal waits.
		Host.tick(1590);
		assertEquals(0, gen.burnTime);
		assertEquals(TileFuelGenerator.CAPACITY, gen.energyStored);
		assertEquals(3200, furnace.energyStored);
		// Five more ticks take no second coal while the generator stays full.
		Host.tick(5);
		assertEquals(1, gen.func_70301_a(0).field_77994_a);
	}
	
	@Test
	public void electricFurnaceSmeltsOnEnergyAndWaitsForAFreeOutput()
	{
		// Fresh items, with a smelting recipe from ore to ingot, so nothing else registered
		// interferes.
		Item ore = new Item(), ingot = new Item(), other = new Item();
		FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(ore), new ItemStack(ingot), 0);
		TileElectricFurnace f = Host.place(ModBlocks.electric_furnace, new BlockPos(3010, 64, 0));
		f.func_70299_a(0, new ItemStack(ore, 3));
		// 3200 energy is spent over the 50 ticks of one smelt, 64 a tick, and the first ingot
		// appears only on tick 50.
		f.injectEnergy(EnumFacing.DOWN, 3200, 32);
		Host.tick(49);
		assertNull(f.func_70301_a(1));
		Host.tick(1);
		assertSame(ingot, f.func_70301_a(1).func_77973_b());
		assertEquals(2, f.func_70301_a(0).field_77994_a);
		assertEquals(0, f.energyStored);
		// An output slot holding something else stops it without spending energy.
		f.func_70299_a(1, new ItemStack(other));
		f.receiveEnergy(EnumFacing.DOWN, 3200, false);
		Host.tick(60);
		assertEquals(3200, f.energyStored);
		assertEquals(2, f.func_70301_a(0).field_77994_a);
	}
	
	@Test
	public void compressorTakesTheRecipesCountAndWaitsForAFullOne()
	{
		final Item dust = new Item(), plate = new Item();
		// Four dust make one plate, so five dust leave one after a single run.
		CompressorRecipes.instance().addCompression(new ItemStack(dust, 4), new ItemStack(plate, 1));
		try
		{
			TileCompressor c = Host.place(ModBlocks.compressor, new BlockPos(3020, 64, 0));
			c.func_70299_a(0, new ItemStack(dust, 5));
			c.receiveEnergy(EnumFacing.DOWN, 6400, false);
			Host.tick(400);
			assertSame(plate, c.func_70301_a(1).func_77973_b());
			assertEquals(1, c.func_70301_a(0).field_77994_a);
			assertEquals(0, c.energyStored);
			// One dust is short of a recipe: nothing is spent.
			c.receiveEnergy(EnumFacing.DOWN, 100, false);
			Host.tick(5);
			assertEquals(100, c.energyStored);
		}
		finally
		{
			// Removes every compression whose input is this test's dust, even if an assertion
			// failed.
			CompressorRecipes.instance().getCompressionList().removeIf(r -> r.getInput().func_77973_b() == dust);
		}
	}
	
	@Test
	public void machineAssemblerAssemblesFullAndShortRecipes()
	{
		Item part = new Item(), machine = new Item(), gear = new Item();
		Object[] nine = new Object[9];
		for(int s = 0; s < 9; ++s)
			nine[s] = new ItemStack(part);
		// The set before registering lets retainAll in finally drop just the two recipes added
		// here.
		Set<IMachineAssemblerRecipe> before = new HashSet<IMachineAssemblerRecipe>(MachineAssemblerRegistry.REGISTERED);
		MachineAssemblerRegistry.registerRecipe(1000, new ItemStack(machine), nine);
		// Two inputs: the other seven slots stay empty.
		MachineAssemblerRegistry.registerRecipe(100, new ItemStack(gear), part, part);
		try
		{
			TileMachineAssembler a = Host.place(ModBlocks.machine_assembler, new BlockPos(3030, 64, 0));
			for(int s = 0; s < 9; ++s)
				a.func_70299_a(s, new ItemStack(part, 2));
			// Exactly the 1000 the full recipe costs.
			a.receiveEnergy(EnumFacing.DOWN, 1000, false);
			// 80 a tick: twelve ticks give 960, the thirteenth the last 40.
			Host.tick(12);
			assertNull(a.func_70301_a(9));
			Host.tick(1);
			assertSame(machine, a.func_70301_a(9).func_77973_b());
			for(int s = 0; s < 9; ++s)
				assertEquals(1, a.func_70301_a(s).field_77994_a);
			
			TileMachineAssembler b = Host.place(ModBlocks.machine_assembler, new BlockPos(3032, 64, 0));
			b.func_70299_a(0, new ItemStack(part));
			b.func_70299_a(1, new ItemStack(part));
			b.receiveEnergy(EnumFacing.DOWN, 100, false);
			// 100 at 80 a tick takes two ticks: 80, then the last 20.
			Host.tick(2);
			assertSame(gear, b.func_70301_a(9).func_77973_b());
			assertNull(b.func_70301_a(0));
		}
		finally
		{
			MachineAssemblerRegistry.REGISTERED.retainAll(before);
		}
	}
	
	@Test
	public void machinesTakeOnlyTheRoomLeftOfAHugeOrFractionalOffer()
	{
		TileCompressor c = Host.place(ModBlocks.compressor, new BlockPos(3040, 64, 0));
		TileMachineAssembler a = Host.place(ModBlocks.machine_assembler, new BlockPos(3042, 64, 0));
		// Both start one above empty, so the room left is CAPACITY - 1.
		c.energyStored = a.energyStored = 1;
		assertEquals(TileCompressor.CAPACITY - 1, c.receiveEnergy(EnumFacing.DOWN, Integer.MAX_VALUE, false));
		// The assembler is offered the same amount with true and is checked only for what it
		// returns.
		assertEquals(TileMachineAssembler.CAPACITY - 1, a.receiveEnergy(EnumFacing.DOWN, Integer.MAX_VALUE, true));
		assertEquals(TileCompressor.CAPACITY, c.energyStored);
		// A full machine refuses a fraction whole.
		assertEquals(.5, c.injectEnergy(EnumFacing.DOWN, .5, 32), 0);
		assertEquals(TileCompressor.CAPACITY, c.energyStored);
	}
	
	@Test
	public void machinesSyncToANearbyPlayerOnceTheirDelayHasPassed()
	{
		BlockPos at = new BlockPos(3300, 64, 0);
		EntityPlayerMP player = Host.player();
		SimpleNetworkWrapper l0 = NetworkRegistry.INSTANCE.channels.get("machpcraft:l0");
		// The player's position is saved so finally can move them back.
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		player.func_70107_b(3300.5, 65, 0.5);
		try
		{
			Host.place(ModBlocks.fuel_generator, at);
			// The player's arrival restarts the count; the default delay is 80 ticks.
			Host.tick(79);
			assertFalse(synced(l0, at));
			// Every tile past its delay waits for the shared 50 ms gap; here the gap is let pass.
			for(int i = 0; i < 100 && !synced(l0, at); ++i)
			{
				// Cleared before each tick so the shared gap counts as passed; at most 100 ticks
				// are tried.
				CommonTileEntity_MPC.lastSyncedTileTime = 0;
				Host.tick(1);
			}
			assertTrue(synced(l0, at));
		}
		finally
		{
			player.func_70107_b(x, y, z);
		}
	}
	
	private static boolean synced(SimpleNetworkWrapper channel, BlockPos pos)
	{
		// The delivered list is held locked for the whole scan.
		synchronized(channel.delivered)
		{
			for(SimpleNetworkWrapper.Delivery d : channel.delivered)
				if(d.message instanceof PacketTransferTileDataToClient && pos.equals(((PacketTransferTileDataToClient) d.message).pos))
					return true;
		}
		return false;
	}
}
