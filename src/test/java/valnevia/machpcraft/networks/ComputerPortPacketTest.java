/*
 * Tests the computer's scripted run and redstone sides, the ender port's view onto its owner's
 * ender chest, and the packet that copies a tile's data to the client, all in the shared Host
 * world. The power task is registered once before any test runs, and each test works at its own x.
 */
package valnevia.machpcraft.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static valnevia.machpcraft.Host.place;
import static valnevia.machpcraft.Host.tick;
import static valnevia.machpcraft.Host.world;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.api.computer.ComputerScriptParser;
import valnevia.machpcraft.api.computer.IComputer;
import valnevia.machpcraft.common.tiles.TileComputer;
import valnevia.machpcraft.common.tiles.TileEnderPort;
import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketTransferTileDataToClient;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.BeforeClass;
import org.junit.Test;

/** The computer, the ender port and the network wrapper in the loaded world (x 4300 to 4499, z 4000). */
public class ComputerPortPacketTest
{
	@BeforeClass
	public static void registerPowerTask()
	{
		Host.registerPowerTask();
	}
	
	@Test
	public void computerRunsASavedScriptWithAJumpAndSetsItsRedstoneOutput()
	{
		BlockPos at = new BlockPos(4310, 64, 4000);
		TileComputer computer = place(ModBlocks.computer, at);
		// The script has four lines: a goto, a line with an unknown target, then west 15 and east
		// 7.
		computer.SCRIPTS.put("main", ComputerScriptParser.parse("this/goto: 3\nnope/x: 1\nthis/power: west 15\nthis/power: east 7"));
		// Saved and read back, the unknown line keeps its place, so the jump skips line 2 for line 3.
		NBTTagCompound saved = computer.func_189515_b(new NBTTagCompound());
		// The tile put back at this spot is rebuilt from the saved compound, so the run that
		// follows is the reloaded computer's.
		world().func_175690_a(at, TileEntity.create(world(), saved));
		tick(1);
		// The east neighbour is powered, the west one is not.
		assertEquals(7, world().func_175687_A(at.func_177972_a(EnumFacing.EAST)));
		// West reads 0, so the west 15 line never ran: the goto carried control straight to the
		// east 7 line.
		assertEquals(0, world().func_175687_A(at.func_177972_a(EnumFacing.WEST)));
		// An input is what the neighbour on that side sends.
		world().setRedstonePower(at.func_177972_a(EnumFacing.NORTH), 12);
		try
		{
			// Read from the world rather than from computer, because the placed computer was
			// replaced by the reloaded one.
			IComputer loaded = (IComputer) world().func_175625_s(at);
			assertEquals(12, loaded.isReceivingSignalFrom(EnumFacing.NORTH));
			assertEquals(0, loaded.isReceivingSignalFrom(EnumFacing.SOUTH));
		}
		finally
		{
			world().setRedstonePower(at.func_177972_a(EnumFacing.NORTH), 0);
		}
	}
	
	@Test
	public void enderPortExposesItsOwnersEnderChest()
	{
		EntityPlayerMP player = Host.player();
		InventoryEnderChest chest = player.func_71005_bN();
		BlockPos at = new BlockPos(4400, 64, 4000);
		world().func_175656_a(at.func_177979_c(1), Blocks.field_150348_b.func_176223_P());
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModBlocks.ender_port));
		// Placing the port by a player's right-click, rather than by Host.place, gives it an
		// owner.
		player.interactionManager.processRightClickBlock(at.func_177979_c(1), EnumHand.MAIN_HAND, EnumFacing.UP, .5f, 1, .5f);
		player.setHeldItem(EnumHand.MAIN_HAND, null);
		TileEnderPort port = (TileEnderPort) world().func_175625_s(at);
		try
		{
			chest.func_70299_a(3, new ItemStack(Blocks.field_150348_b, 5));
			tick(1);
			assertEquals(chest.func_70302_i_(), port.func_180463_a(EnumFacing.UP).length);
			// assertSame: the port hands out the chest's own stack object, not a copy.
			assertSame(chest.func_70301_a(3), port.func_70301_a(3));
			port.func_70299_a(4, new ItemStack(Blocks.field_150348_b, 2));
			// A stack put in through the port lands in the chest with its count of 2.
			assertEquals(2, chest.func_70301_a(4).field_77994_a);
			// While its owner is offline the port has no slots.
			Host.server().func_184103_al().playerLoggedOut(player);
			tick(1);
			assertEquals(0, port.func_70302_i_());
		}
		finally
		{
			// Logs the player back in and empties slots 3 and 4 even after a failure, so later
			// tests find the player online with those slots clear.
			Host.server().func_184103_al().playerLoggedIn(player);
			chest.func_70299_a(3, null);
			chest.func_70299_a(4, null);
		}
	}
	
	@Test
	public void aPortNobodyPlacedIsSavedAndLoadsWithNoSlots()
	{
		BlockPos at = new BlockPos(4410, 64, 4000);
		// Host.place sets no player, so this port has no owner; after a round trip through the
		// compound it must still load, with 0 slots.
		TileEnderPort port = place(ModBlocks.ender_port, at);
		world().func_175690_a(at, TileEntity.create(world(), port.func_189515_b(new NBTTagCompound())));
		tick(1);
		assertEquals(0, ((TileEnderPort) world().func_175625_s(at)).func_70302_i_());
	}
	
	@Test
	public void aTilesDataCrossesTheNetworkToTheClient()
	{
		TileLaser laser = place(ModBlocks.laser, new BlockPos(4420, 64, 4000));
		laser.color = 0x123456;
		laser.energyStored = 77;
		// The packet is built while color and energy are set, and both are zeroed before it is
		// sent.
		PacketTransferTileDataToClient packet = new PacketTransferTileDataToClient(laser);
		laser.color = 0;
		laser.energyStored = 0;
		MPCNetwork.getLineByNumber(0).sendTo(packet, Host.player());
		// The values come back after the send, so the packet carried what the laser held when it
		// was built, and delivery wrote them back onto this laser.
		assertEquals(0x123456, laser.color);
		assertEquals(77, laser.energyStored);
	}
}
