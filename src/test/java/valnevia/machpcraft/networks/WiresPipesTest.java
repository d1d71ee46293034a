/*
 * Tests energy networks of wires and item networks of pipes in the shared Host world: energy
 * moving from a generator to a machine, how a network's capacity and energy split when a wire
 * breaks or its chunk unloads and how they return on reload, and stacks travelling through pipes
 * or being dropped where no inventory waits. Each test uses its own x range.
 */
package valnevia.machpcraft.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static valnevia.machpcraft.Host.dropsAt;
import static valnevia.machpcraft.Host.place;
import static valnevia.machpcraft.Host.tick;
import static valnevia.machpcraft.Host.world;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import valnevia.machpcraft.common.tiles.TileFuelGenerator;
import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.common.tiles.TileMachineAssembler;
import valnevia.machpcraft.common.tiles.ipipe.ItemTask;
import valnevia.machpcraft.common.tiles.ipipe.TileItemPipe;
import valnevia.machpcraft.common.tiles.wire.TileWire;
import valnevia.machpcraft.init.ModBlocks;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

/** Wires and item pipes in the loaded world (x 4000 to 4199, z 4000). */
public class WiresPipesTest
{
	@Test
	public void wiresCarryEnergyFromAGeneratorToAMachine()
	{
		BlockPos at = new BlockPos(4000, 64, 4000);
		TileFuelGenerator gen = place(ModBlocks.fuel_generator, at);
		for(int i = 1; i <= 3; ++i)
			place(ModBlocks.base_wire, at.func_177965_g(i));
		TileLaser laser = place(ModBlocks.laser, at.func_177965_g(4));
		TileWire wire = (TileWire) world().func_175625_s(at.func_177965_g(2));
		gen.energyStored = 1000;
		tick(10);
		// The three wires form one network, and 1800 capacity means 600 per wire.
		assertEquals(3, wire.network.wires.size());
		assertEquals(1800, wire.network.capacity, 0);
		assertTrue(laser.energyStored > 0);
		// Nothing is made or lost on the way.
		assertEquals(1000, gen.energyStored + wire.network.energy + laser.energyStored, 0);
	}
	
	@Test
	public void breakingAWireSplitsTheNetworkAndItsEnergyByCapacity()
	{
		BlockPos at = new BlockPos(4020, 64, 4000);
		for(int i = 0; i < 5; ++i)
			place(ModBlocks.base_wire, at.func_177965_g(i));
		tick(2);
		TileWire first = (TileWire) world().func_175625_s(at), last = (TileWire) world().func_175625_s(at.func_177965_g(4));
		first.receiveEnergy(EnumFacing.UP, 1000, false);
		tick(1);
		// The middle wire goes, leaving two runs of two wires each.
		world().func_175698_g(at.func_177965_g(2));
		tick(2);
		assertNotSame(first.network, last.network);
		for(TileWire w : new TileWire[] { first, last })
		{
			assertEquals(1200, w.network.capacity, 0);
			// Each half has 1200 capacity, so the 1000 splits 1200:1200 into 500 and 500, and none
			// leaves with the broken wire; energy is compared within 1e-9 because it comes from a
			// division.
			assertEquals(500, w.network.energy, 1e-9);
		}
	}
	
	@Test
	public void anUnloadedWireTakesItsShareAlongAndBringsItBack()
	{
		// The chunk border lies between x 4047 and 4048.
		BlockPos at = new BlockPos(4046, 64, 4000);
		TileWire[] wires = new TileWire[4];
		for(int i = 0; i < 4; ++i)
			wires[i] = place(ModBlocks.base_wire, at.func_177965_g(i));
		tick(2);
		wires[0].receiveEnergy(EnumFacing.UP, 1200, false);
		tick(1);
		// Unloading takes wires 2 and 3, so the loaded half keeps capacity 1200 and a share of
		// 1200 × 1200 / 2400 = 600.
		world().unloadChunk(at.func_177965_g(2));
		assertEquals(1200, wires[0].network.capacity, 0);
		assertEquals(600, wires[0].network.energy, 1e-9);
		for(int i = 2; i < 4; ++i)
		{
			// The two wires are put back from their saved compounds, as when the chunk loads
			// again.
			NBTTagCompound saved = wires[i].func_189515_b(new NBTTagCompound());
			world().func_175690_a(at.func_177965_g(i), TileEntity.create(world(), saved));
		}
		tick(2);
		TileWire back = (TileWire) world().func_175625_s(at.func_177965_g(3));
		assertSame(wires[0].network, back.network);
		// Rejoined with the same network, the wires hold the full 1200 again.
		assertEquals(1200, back.network.energy, 1e-9);
		// A wire whose chunk unloads before it ever ticked has no network to leave.
		BlockPos lone = new BlockPos(4070, 64, 4000);
		place(ModBlocks.base_wire, lone);
		world().unloadChunk(lone);
		// Unloading a wire right after placing it must leave no tile at its spot.
		assertNull(world().func_175625_s(lone));
	}
	
	@Test
	public void aPipeCarriesAStackPastItsNeighbourToTheNextInventoryOrDropsIt()
	{
		BlockPos at = new BlockPos(4120, 64, 4000);
		TileMachineAssembler near = place(ModBlocks.machine_assembler, at);
		TileItemPipe in = place(ModBlocks.item_pipe, at.func_177965_g(1));
		place(ModBlocks.item_pipe, at.func_177965_g(2));
		TileMachineAssembler far = place(ModBlocks.machine_assembler, at.func_177965_g(3));
		tick(2);
		// A network merged into itself keeps its pipes.
		in.network.merge(in.network);
		assertEquals(2, in.network.pipes.size());
		in.func_70299_a(0, new ItemStack(Blocks.field_150348_b, 5));
		tick(2);
		// The pipe and the assembler beside it both end empty, so the five stone went past near
		// and reached far.
		assertNull(in.func_70301_a(0));
		assertNull(near.func_70301_a(0));
		assertSame(Item.func_150898_a(Blocks.field_150348_b), far.func_70301_a(0).func_77973_b());
		assertEquals(5, far.func_70301_a(0).field_77994_a);
		far.func_70299_a(0, null);
		// With far gone there is no inventory past near, so the stack leaves the pipe as one
		// dropped stack of 5 beside the first pipe.
		world().func_175698_g(at.func_177965_g(3));
		in.func_70299_a(0, new ItemStack(Blocks.field_150348_b, 5));
		tick(1);
		assertNull(in.func_70301_a(0));
		assertNull(near.func_70301_a(0));
		List<ItemStack> dropped = dropsAt(4121.5, 64, 4000.5, .5);
		assertEquals(1, dropped.size());
		assertEquals(5, dropped.get(0).field_77994_a);
	}
	
	@Test
	public void anItemTaskFollowsThePipesAndJoinsTheStackInItsSlot()
	{
		BlockPos at = new BlockPos(4140, 64, 4000);
		Set<TileEntity> path = new HashSet<TileEntity>();
		path.add(place(ModBlocks.item_pipe, at));
		path.add(place(ModBlocks.item_pipe, at.func_177965_g(1)));
		TileMachineAssembler target = place(ModBlocks.machine_assembler, at.func_177965_g(2));
		path.add(target);
		target.func_70299_a(0, new ItemStack(Blocks.field_150348_b, 2));
		// The task starts at the centre of the first pipe, carrying 3 stone toward target.
		ItemTask task = new ItemTask(world(), new ItemStack(Blocks.field_150348_b, 3), target.func_174877_v(), 4140.5, 64.5, 4000.5, 0);
		for(int i = 0; i < 40; ++i)
			task.tick(path);
		assertNull(task.transfered);
		// transfered is null once the stack is delivered, and the 3 joined the 2 already in slot 0
		// to make 5.
		assertEquals(5, target.func_70301_a(0).field_77994_a);
	}
}
