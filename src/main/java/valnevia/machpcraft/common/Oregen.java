/*
 * Registers two ore groups in OreInfo.infos when the class loads, then for each chunk rolls every
 * OreInfo at each block of the 16x16 area and each height in its range. The first group places
 * copper, tin, silver, lead or uranium below y 48, with uranium veins of size 5 and the others
 * size 8. The second places one of four gems below y 16, size 6. The odds at each position are
 * chance out of maxChance.
 */
package valnevia.machpcraft.common;

import java.util.Random;

import valnevia.machpcraft.api.ores.OreInfo;
import valnevia.machpcraft.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

public class Oregen implements IWorldGenerator
{
	static
	{
		OreInfo oreInfo = new OreInfo()
		{
			private final Block[] ores = new Block[] { ModBlocks.copper_ore, ModBlocks.tin_ore,
					ModBlocks.silver_ore, ModBlocks.lead_ore, ModBlocks.uranium_ore };
			
			@Override
			public void generate(Random rand, World world, BlockPos pos)
			{
				// The vein's block is picked at random on every successful roll, so neighbouring
				// veins can be different ores.
				Block ore = ores[rand.nextInt(ores.length)];
				new WorldGenMinable(ore.func_176223_P(), ore == ModBlocks.uranium_ore ? 5 : 8).func_180709_b(
						world, rand, pos);
			}
		};
		oreInfo.maxChance = 500;
		oreInfo.maxY = 48;
		OreInfo.infos.add(oreInfo);
		
		oreInfo = new OreInfo()
		{
			private final Block[] ores = new Block[] { ModBlocks.amethyst_ore, ModBlocks.ruby_ore,
					ModBlocks.sapphire_ore, ModBlocks.topaz_ore };
			
			@Override
			public void generate(Random rand, World world, BlockPos pos)
			{
				Block ore = ores[rand.nextInt(ores.length)];
				new WorldGenMinable(ore.func_176223_P(), 6).func_180709_b(world, rand, pos);
			}
		};
		oreInfo.maxChance = 1000;
		oreInfo.maxY = 16;
		OreInfo.infos.add(oreInfo);
	}
	
	public void generate(final Random rand, int x, int z, final World world,
			IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		// Chunk coordinates times 16 give the block corner. For example, chunk 3 becomes block 48,
		// covering blocks 48 to 63.
		x *= 16;
		z *= 16;
		
		final int startX = x;
		final int startZ = z;
		
		// Generation runs on the calling thread, the one that owns the world and the random, so
		// it is done when this method returns.
		new Thread()
		{
			public int px = startX;
			public int pz = startZ;
			
			@Override
			public void run()
			{
				for(int x = px; x < px + 16; ++x)
					for(int z = pz; z < pz + 16; ++z)
						for(OreInfo info : OreInfo.infos.toArray(new OreInfo[0]))
						{
							for(int y = info.minY; y < info.maxY; ++y)
								if(rand.nextInt(info.maxChance) < info.chance)
									info.generate(rand, world, new BlockPos(x, y, z));
						}
			}
		}.run();
	}
}
