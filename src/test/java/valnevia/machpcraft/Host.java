package valnevia.machpcraft;

import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import valnevia.machpcraft.api.computer.ComputerScript;
import valnevia.machpcraft.api.computer.ComputerScriptRegistry;
import valnevia.machpcraft.api.computer.IComputer;
import valnevia.machpcraft.api.computer.IComputerTask;

import net.minecraft.block.Block;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import webhosts.WebHosts;

/** The game as the start loads it, once per test run. */
public class Host
{
	public static MinecraftServer server()
	{
		try
		{
			// The web hosts the mod reads, served from target/web when the JVM is pointed at them
			// (pom.xml): started first, as the load reads them and the trust store must exist by then.
			if(System.getProperty("jdk.net.hosts.file") != null)
				WebHosts.start(new File("target/web"));
			return Main.start(new File("target/run"));
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public static WorldServer world()
	{
		return server().getWorld();
	}
	
	public static EntityPlayerMP player()
	{
		// Called only so the game is loaded before Main.player is read.
		server();
		return Main.player;
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T place(Block block, BlockPos pos)
	{
		world().func_175656_a(pos, block.func_176223_P());
		// The block entity at pos, cast unchecked; a wrong T fails with ClassCastException where
		// the caller uses it.
		return (T) world().func_175625_s(pos);
	}
	
	public static void tick(int times)
	{
		for(int i = 0; i < times; ++i)
			server().tick();
	}
	
	/** Takes the item entities within r of the given point out of the world and returns their stacks. */
	public static List<ItemStack> dropsAt(double x, double y, double z, double r)
	{
		List<ItemStack> found = new ArrayList<ItemStack>();
		for(Entity e : world().loadedEntityList)
			if(e instanceof EntityItem && Math.abs(e.field_70165_t - x) <= r && Math.abs(e.field_70163_u - y) <= r && Math.abs(e.field_70161_v - z) <= r)
			{
				found.add(((EntityItem) e).func_92059_d());
				world().removeEntity(e);
			}
		return found;
	}
	
	/** The drops within a block of pos. */
	public static List<ItemStack> drops(BlockPos pos)
	{
		// Centred on the block in x and z, level with its base, so the search is a cube 2 across.
		return dropsAt(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, 1);
	}
	
	/**
	 * The mod registers only "this/goto"; nothing of its own sets a redstone output, so the tests
	 * add "this/power: side level" through the API, as an add-on would. It also writes
	 * "emits level" to the computer's console.
	 */
	public static void registerPowerTask()
	{
		// The load registers the "this" category first.
		server();
		ComputerScriptRegistry.registerTask(new IComputerTask()
		{
			public String getTaskName()
			{
				return "power";
			}
			
			public String getTaskCategory()
			{
				return "this";
			}
			
			public void invoke(IComputer comp, ComputerScript script, String[] data)
			{
				// The computer passed in must be the tile entity at its own position.
				assertSame(comp, comp.getWorld().func_175625_s(comp.getPos()));
				// "this/power: north 15" gives data {"", "north", "15"}; the space after the colon
				// makes data[0] empty.
				comp.setEmitsSignalTo(EnumFacing.valueOf(data[1].toUpperCase()), Integer.parseInt(data[2]));
				comp.info("emits " + data[2]);
			}
		});
	}
}
