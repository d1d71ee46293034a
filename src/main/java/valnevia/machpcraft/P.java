/*
 * Default proxy whose lifecycle hooks and effect methods do nothing. It serves the server side,
 * while the client-side class named in SidedProxy must extend it to supply particles and beam
 * effects. It also holds the running server reference.
 */
package valnevia.machpcraft;

import valnevia.machpcraft.common.tiles.TileLaser;

import net.minecraft.block.state.IBlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class P
{
	/**
	 * Set when the server starts. Until then it is null, and so is what getCurrentServer returns.
	 */
	public static MinecraftServer server;
	
	public void preInit()
	{
		
	}
	
	public void init()
	{
		
	}
	
	public void postInit()
	{
		
	}
	
	public void spawnFlames(World world, double x, double y, double z)
	{
		
	}
	
	public void spawnColoredRedstone(World world, double x, double y, double z, int color)
	{
		
	}
	
	public void spawnBlockBreakParticles(World world, IBlockState blockBroken, BlockPos pos)
	{
		
	}
	
	public final MinecraftServer getCurrentServer()
	{
		return server;
	}
	
	public void addLaserBeamFX(TileLaser laser)
	{
		
	}
}
