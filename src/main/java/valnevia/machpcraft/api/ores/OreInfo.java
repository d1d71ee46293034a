/*
 * A base holding ore placement settings in public fields, with one shared static set for
 * collecting instances; generate does nothing here, so subclasses supply any placement.
 */
package valnevia.machpcraft.api.ores;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Implementate that to make ore works properly
 */
public class OreInfo
{
	public static final Set<OreInfo> infos = new HashSet<OreInfo>();

	/** Generates ore */
	public void generate(Random random, World worldIn, BlockPos pos)
	{
	}

	public int chance = 1;
	public int maxChance = 100;
	public int minY = 0;
	public int maxY = 48;
}
