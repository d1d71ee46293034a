/*
 * Tests the quarry's mining, energy cost, fluid hand-off, on and off buttons and saved state, and
 * the laser's redstone-gated energy use, in the shared Host world. Buttons are pressed by having
 * the player right-click the quarry's face at a pixel, and area corners are chosen with the
 * coordinator before the matching button is pressed.
 */
package valnevia.machpcraft.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static valnevia.machpcraft.Host.dropsAt;
import static valnevia.machpcraft.Host.place;
import static valnevia.machpcraft.Host.tick;
import static valnevia.machpcraft.Host.world;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.common.tiles.TileQuarry;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

import org.junit.Test;

/** The quarry and the laser in the loaded world (x 4200 to 4299, z 4000). */
public class QuarryLaserTest
{
	private final EntityPlayerMP player = Host.player();
	
	/** The player right-clicks the quarry's +Z face (metadata 0) at the given pixel. */
	private void press(BlockPos quarry, int px, int py)
	{
		// Each pixel is 1/16 of the face, and the +.5 aims at its centre: pixel 12 gives 12.5 / 16
		// = 0.78125; a z hit of 1 lies on the face's own plane.
		player.interactionManager.processRightClickBlock(quarry, EnumHand.MAIN_HAND, EnumFacing.SOUTH, (px + .5f) / 16, (py + .5f) / 16, 1);
	}
	
	private int stoneLeft(BlockPos... at)
	{
		int n = 0;
		for(BlockPos p : at)
			n += world().func_180495_p(p).func_177230_c() == Blocks.field_150348_b ? 1 : 0;
		return n;
	}
	
	/** A neighbour that takes any fluid offered to it. */
	static class Tank extends TileEntity implements IFluidHandler
	{
		Fluid fluid;
		int amount;
		
		public int fill(EnumFacing from, FluidStack resource, boolean doFill)
		{
			if(doFill)
			{
				// Only a real fill records anything; the fluid is overwritten each time, so it
				// shows the last one received. Either way the whole amount is reported as taken.
				fluid = resource.getFluid();
				amount += resource.amount;
			}
			return resource.amount;
		}
		
		public boolean canFill(EnumFacing from, Fluid fluid)
		{
			return true;
		}
	}
	
	@Test
	public void quarryMinesTheAreaBetweenItsCornersAndSpendsEnergy()
	{
		BlockPos at = new BlockPos(4200, 64, 4000);
		TileQuarry quarry = place(ModBlocks.quarry, at);
		Tank tank = new Tank();
		world().func_175690_a(at.func_177972_a(EnumFacing.WEST), tank);
		BlockPos[] area = { at.add(1, 0, 0), at.add(1, 1, 0), at.add(2, 0, 0), at.add(2, 1, 0) };
		for(BlockPos p : area)
			world().func_175656_a(p, Blocks.field_150348_b.func_176223_P());
		// The second position becomes water, so the area holds three stone and one water source.
		world().func_175656_a(area[1], Blocks.WATER.func_176223_P());
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(ModItems.coordinator));
		try
		{
			// Sneak-click a corner with the coordinator, then press the quarry's "from" or "to" button.
			for(int corner = 0; corner < 2; ++corner)
			{
				player.setSneaking(true);
				// corner * 3 picks area[0] and then area[3], two opposite corners; corner 0 is
				// pressed at pixel 12 and corner 1 at pixel 5.
				player.interactionManager.processRightClickBlock(area[corner * 3], EnumHand.MAIN_HAND, EnumFacing.UP, .5f, 1, .5f);
				player.setSneaking(false);
				press(at, corner == 0 ? 12 : 5, 3);
			}
		}
		finally
		{
			player.setSneaking(false);
			player.setHeldItem(EnumHand.MAIN_HAND, null);
		}
		assertEquals(area[0], quarry.min);
		assertEquals(area[3], quarry.max);
		quarry.receiveEnergy(EnumFacing.UP, 3500, false);
		tick(3);
		// Stone costs 1500; the third waits until there is energy for it. The water source is
		// taken out for free and its 1000 mB handed to the tank beside the quarry.
		assertEquals(500, quarry.energyStored);
		// A simulated fill of Integer.MAX_VALUE returns the free room, CAPACITY - 500, which
		// checks the store without changing it.
		assertEquals(TileQuarry.CAPACITY - 500, quarry.receiveEnergy(EnumFacing.UP, Integer.MAX_VALUE, true));
		assertEquals(1, stoneLeft(area));
		assertTrue(world().isAirBlock(area[1]));
		assertSame(FluidRegistry.WATER, tank.fluid);
		assertEquals(1000, tank.amount);
		// 1000 more makes 1500, the cost of exactly one stone, so after one tick both the store
		// and the stone count reach 0.
		quarry.receiveEnergy(EnumFacing.UP, 1000, false);
		tick(1);
		assertEquals(0, quarry.energyStored);
		assertEquals(0, stoneLeft(area));
		// The drops are pulled to the top of the quarry.
		int mined = 0;
		for(ItemStack s : dropsAt(4200.5, 65, 4000.5, .5))
			mined += s.field_77994_a;
		// Three stone were mined, and the water gave no item.
		assertEquals(3, mined);
		world().removeTileEntity(tank.func_174877_v());
	}
	
	@Test
	public void anUnbreakableBlockIsPassedOverForFreeAndTheOffButtonStopsMining()
	{
		BlockPos at = new BlockPos(4220, 64, 4000), barrier = at.add(1, 0, 0), stone = at.add(2, 0, 0);
		TileQuarry quarry = place(ModBlocks.quarry, at);
		world().func_175656_a(barrier, Blocks.field_180401_cv.func_176223_P());
		world().func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
		quarry.min = barrier;
		quarry.max = stone;
		// Called after min and max are set directly, instead of through the coordinator and the
		// buttons.
		TileQuarry.calculateQuarryBoundaries(quarry);
		tick(3);
		// With no energy at all, three ticks pass and the barrier block is still there.
		assertEquals(0, quarry.energyStored);
		assertSame(Blocks.field_180401_cv, world().func_180495_p(barrier).func_177230_c());
		press(at, 13, 9);
		// Off stays off once its chunk is saved and loaded again.
		assertFalse(((TileQuarry) TileEntity.create(world(), quarry.func_189515_b(new NBTTagCompound()))).isActive);
		quarry.receiveEnergy(EnumFacing.UP, 1500, false);
		tick(2);
		// While off, two ticks with 1500 stored leave the stone in place.
		assertEquals(1, stoneLeft(stone));
		press(at, 13, 13);
		tick(1);
		assertEquals(0, stoneLeft(stone));
		// Turned back on, one tick mines the stone and spends all 1500.
		assertEquals(0, quarry.energyStored);
		dropsAt(4220.5, 65, 4000.5, .5);
	}
	
	@Test
	public void laserSpendsEnergyOnlyWhilePowered()
	{
		BlockPos at = new BlockPos(4240, 64, 4000), lever = at.func_177984_a();
		TileLaser laser = place(ModBlocks.laser, at);
		laser.receiveEnergy(EnumFacing.DOWN, 50, false);
		tick(3);
		// Unpowered for three ticks, the laser keeps all 50 and is not working.
		assertEquals(50, laser.energyStored);
		assertFalse(laser.isWorking);
		world().setRedstonePower(lever, 15);
		try
		{
			tick(2);
			// Two powered ticks at 20 each leave 50 - 40 = 10.
			assertEquals(10, laser.energyStored);
			assertTrue(laser.isWorking);
			// Less than one tick's 20 left: it stops.
			tick(1);
			assertEquals(10, laser.energyStored);
			assertFalse(laser.isWorking);
		}
		finally
		{
			world().setRedstonePower(lever, 0);
		}
	}
}
