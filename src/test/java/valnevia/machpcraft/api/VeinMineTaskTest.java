/*
 * Runs VeinMineTask.startTask in the loaded server world with a limit, a world and a starting
 * position. First a row of copper ore between two stones is dug from one end with a limit of 3.
 * The test checks the count, which blocks became air and what dropped. Then a start on an
 * unbreakable block digs nothing. Each part removes its blocks afterwards.
 */
package valnevia.machpcraft.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.api.veinmine.VeinMineTask;
import valnevia.machpcraft.init.ModBlocks;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The vein-mine task as another mod calls it, in the loaded world (x 8000 to 8008). */
public class VeinMineTaskTest
{
	@Test
	public void digsTheVeinNearestFirstUpToTheLimit()
	{
		World world = Host.world();
		// The start is the ore at one end of the row, so the nearest three ores are x 8001 to
		// 8003.
		BlockPos first = new BlockPos(8001, 64, 0);
		// A line of 5 copper ores in stone
		for(int x = 8000; x <= 8006; x++)
			world.func_175656_a(new BlockPos(x, 64, 0), (x == 8000 || x == 8006 ? Blocks.field_150348_b : ModBlocks.copper_ore).func_176223_P());
		
		VeinMineTask task = new VeinMineTask();
		// 3 is the limit, below the 5 ores in the vein.
		task.startTask(3, world, first);
		
		// blockDiggen counts the blocks the task removed.
		assertEquals(3, task.blockDiggen);
		for(int x = 8000; x <= 8006; x++)
			assertSame("x " + x, x == 8000 || x == 8006 ? Blocks.field_150348_b : x < 8004 ? Blocks.field_150350_a : ModBlocks.copper_ore, world.func_180495_p(new BlockPos(x, 64, 0)).func_177230_c());
		// Each dug ore dropped where it stood
		List<ItemStack> drops = Host.dropsAt(8003.5, 64.5, 0.5, 3);
		// dropsAt also takes these item entities out of the world, so they don't linger.
		assertEquals(3, drops.size());
		for(ItemStack drop : drops)
			assertSame(Item.func_150898_a(ModBlocks.copper_ore), drop.func_77973_b());
		for(int x = 8000; x <= 8006; x++)
			world.func_175698_g(new BlockPos(x, 64, 0));
		
		// An unbreakable block is not dug
		BlockPos barrier = new BlockPos(8008, 64, 0);
		world.func_175656_a(barrier, Blocks.field_180401_cv.func_176223_P());
		VeinMineTask none = new VeinMineTask();
		none.startTask(3, world, barrier);
		// Not even the starting block is dug.
		assertEquals(0, none.blockDiggen);
		assertSame(Blocks.field_180401_cv, world.func_180495_p(barrier).func_177230_c());
		world.func_175698_g(barrier);
	}
}
