/*
 * Tests drive the teleporter through the host's player: pads go at x 9000..9199 on y 64, a
 * coordinator sneak-clicked on a block and then clicked on a pad links them, energy is fed in
 * directly, and server ticks are counted until the player's x changes. The player and world are
 * static and shared, so keepPlayer records position and held item before each test and
 * restorePlayer puts them back after it. Tests must call standOn before ticksUntilMoved, which
 * reports -1 when no move happens within its limit.
 */
package valnevia.machpcraft.teleporter;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.common.tiles.teleporter.TileSubteleporter;
import valnevia.machpcraft.common.tiles.teleporter.TileTeleporterMain;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModItems;
import valnevia.machpcraft.intr.playerstats.stats.PlayerStatMatterAccerelation;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/** The teleporter as a player uses it; this class keeps to x 9000..9199. */
public class TeleporterTest
{
	/**
	 * Shared by every test, so each change to its position, sneaking or held item has to be undone
	 * in restorePlayer.
	 */
	static final EntityPlayerMP player = Host.player();
	static final WorldServer world = Host.world();
	
	/**
	 * x, y and z as keepPlayer found them, set back after each test.
	 */
	double[] at;
	ItemStack held;
	
	@Before
	public void keepPlayer()
	{
		at = new double[] { player.field_70165_t, player.field_70163_u, player.field_70161_v };
		held = player.func_184586_b(EnumHand.MAIN_HAND);
	}
	
	@After
	public void restorePlayer()
	{
		player.setSneaking(false);
		player.setHeldItem(EnumHand.MAIN_HAND, held);
		// The transfer has to come before the position is set, so the saved coordinates apply in
		// the home world and not in the one a test left the player in.
		if(player.field_70170_p != world)
			Host.server().func_184103_al().transferPlayerToDimension(player, 0, null);
		player.func_70107_b(at[0], at[1], at[2]);
	}
	
	static TileTeleporterMain place(int x)
	{
		// Only x varies, so each test picks its own x and tests never share a block.
		BlockPos pos = new BlockPos(x, 64, 0);
		world.func_175656_a(pos, ModBlocks.teleporter.func_176223_P());
		return (TileTeleporterMain) world.func_175625_s(pos);
	}
	
	static EnumActionResult click(BlockPos pos, boolean sneak)
	{
		player.setSneaking(sneak);
		// The hit lands on the centre of the block's top face.
		return player.interactionManager.processRightClickBlock(pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1, 0.5f);
	}
	
	/** The last line the chat shows. */
	static String chat()
	{
		List<String> lines = Minecraft.func_71410_x().field_71456_v.func_146158_b().getLineTexts();
		// With no lines the empty string is returned, so an endsWith check fails and shows it as
		// its message.
		return lines.isEmpty() ? "" : lines.get(lines.size() - 1);
	}
	
	static void standOn(TileTeleporterMain tp)
	{
		// Centred on the block above the pad: the pad is at y 64, so the player stands at y 65.
		player.func_70107_b(tp.func_174877_v().func_177958_n() + 0.5, 65, 0.5);
	}
	
	/** Ticks until the player leaves the spot it stands on; returns the ticks taken. */
	static int ticksUntilMoved(int max, int statLevel)
	{
		// Only x is watched: every target in these tests lies at a different x from its pad, for
		// example 9040 against 9000.
		double x = player.field_70165_t;
		for(int t = 1; t <= max; t++)
		{
			if(statLevel > 0)
				new PlayerStatMatterAccerelation().tick(player, statLevel);
			Host.server().tick();
			if(player.field_70165_t != x)
				return t;
		}
		return -1;
	}
	
	@Test
	public void coordinatorLinksAndThePlayerIsTeleported()
	{
		TileTeleporterMain tp = place(9000);
		BlockPos target = new BlockPos(9040, 70, 3);
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModItems.coordinator));
		
		assertEquals(EnumActionResult.SUCCESS, click(target, true));
		assertEquals(EnumActionResult.SUCCESS, click(tp.func_174877_v(), false));
		assertTrue(chat(), chat().endsWith("Teleporter linked."));
		assertEquals(target, tp.target);
		
		tp.receiveEnergy(null, TileTeleporterMain.CAPACITY, false);
		standOn(tp);
		assertEquals(TileTeleporterMain.TELEPORT_TIME, ticksUntilMoved(300, 0));
		assertEquals(9040.5, player.field_70165_t, 1e-9);
		// The target is y 70 and the player arrives at 71, one block above it.
		assertEquals(71, player.field_70163_u, 1e-9);
		assertEquals(3.5, player.field_70161_v, 1e-9);
		// From a full store the pad must have drawn 100 ticks of ENERGY_PER_TICK.
		assertEquals(TileTeleporterMain.CAPACITY - 100 * TileTeleporterMain.ENERGY_PER_TICK, tp.energyStored);
		
		// What is saved (and synced to the renderer) brings the link and the energy back.
		TileTeleporterMain copy = new TileTeleporterMain();
		copy.deserializeNBT(tp.serializeNBT());
		assertEquals(target, copy.target);
		assertEquals(tp.energyStored, copy.energyStored);
		
		// A target in another dimension: the player list moves the player there, in twice the time.
		tp.setTarget(1, target);
		standOn(tp);
		assertEquals(2 * TileTeleporterMain.TELEPORT_TIME, ticksUntilMoved(300, 0));
		assertSame(Host.server().func_71218_a(1), player.field_70170_p);
		assertEquals(9040.5, player.field_70165_t, 1e-9);
	}
	
	@Test
	public void withoutEnergyOrTargetThePlayerStays()
	{
		TileTeleporterMain noEnergy = place(9050);
		noEnergy.setTarget(0, new BlockPos(9060, 64, 0));
		standOn(noEnergy);
		assertEquals(-1, ticksUntilMoved(150, 0));
		// Without energy the pad makes no progress at all.
		assertEquals(0, noEnergy.progress, 0);
		
		TileTeleporterMain noTarget = place(9070);
		noTarget.receiveEnergy(null, 1000, false);
		standOn(noTarget);
		assertEquals(-1, ticksUntilMoved(150, 0));
		// Without a target the stored energy is left untouched.
		assertEquals(1000, noTarget.energyStored);
		
		// The teleporter itself is refused as its target.
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModItems.coordinator));
		// The sneak-click stores the pad's own position as the coordinator's target, which the
		// plain click then refuses.
		click(noTarget.func_174877_v(), true);
		assertEquals(EnumActionResult.FAIL, click(noTarget.func_174877_v(), false));
		assertTrue(chat(), chat().endsWith("cannot be linked there."));
		assertNull(noTarget.target);
	}
	
	@Test
	public void matterAccelerationStatBoostsATeleporterNearby()
	{
		TileTeleporterMain tp = place(9100);
		tp.setTarget(0, new BlockPos(9120, 64, 0));
		tp.receiveEnergy(null, TileTeleporterMain.CAPACITY, false);
		standOn(tp);
		// Level 15 gives boost 4: five times the rate.
		assertEquals(TileTeleporterMain.TELEPORT_TIME / 5, ticksUntilMoved(300, 15));
	}
	
	/** In one game the client ticks the stat too: here while the server's tick is between two teleporters. */
	@Test
	public void matterAccelerationTickedOnTwoThreadsBoostsEveryTeleporterNearby()
	{
		// Each teleporter whose boost is set is added here, in call order.
		final List<TileTeleporterMain> boosted = new ArrayList<TileTeleporterMain>();
		// Two pads, at x 9195 and 9196, whose boost hook records itself.
		for(int x = 9195; x < 9197; x++)
			world.func_175690_a(new BlockPos(x, 64, 0), new TileTeleporterMain()
			{
				@Override
				public void setBoostForEntity(EntityPlayer p, float boost)
				{
					boosted.add(this);
					// Only the first call runs the client thread, so the second call just records.
					if(boosted.size() > 1)
						return;
					// The client's player, far from any teleporter by then
					player.func_70107_b(9195.5, 200, 0.5);
					Thread client = new Thread(() -> new PlayerStatMatterAccerelation().tick(player, 15));
					client.start();
					try
					{
						client.join();
					}
					catch(InterruptedException e)
					{
						throw new RuntimeException(e);
					}
					standOn(this);
				}
			});
		standOn((TileTeleporterMain) world.func_175625_s(new BlockPos(9195, 64, 0)));
		new PlayerStatMatterAccerelation().tick(player, 15);
		// Both pads must still be boosted, even though the other thread ticked in between.
		assertEquals(2, boosted.size());
	}
	
	@Test
	public void subteleporterPassesTheLinkToItsMain()
	{
		TileTeleporterMain main = place(9150);
		TileSubteleporter sub = new TileSubteleporter();
		BlockPos subPos = new BlockPos(9151, 64, 0);
		// The sub's tile entity is set on its own, with no block placed.
		world.func_175690_a(subPos, sub);
		BlockPos target = new BlockPos(9190, 64, 0);
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModItems.coordinator));
		click(target, true);
		
		// With no mainPos set, the sub has nowhere to pass the link and the click fails.
		assertEquals(EnumActionResult.FAIL, click(subPos, false));
		sub.mainPos = main.func_174877_v();
		assertEquals(EnumActionResult.SUCCESS, click(subPos, false));
		assertEquals(target, main.target);
	}
}
