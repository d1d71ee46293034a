/*
 * Client-side proxy: preInit registers the HUD on the Forge event bus, and init registers
 * inventory models for the mod's items and binds a special renderer to each listed tile class. It
 * overrides the particle hooks to spawn flame, coloured redstone and block-break particles through
 * the client particle manager, wrapping each spawn in a catch that swallows any error. Laser beam
 * effects are kept in a static map and also handed to the 3D HUD effects.
 */
package valnevia.machpcraft.client;

import java.util.Iterator;

import valnevia.common.utils.XYZMap;
import valnevia.machpcraft.client.hud.HUD;
import valnevia.machpcraft.client.hud.real.HudElement3D;
import valnevia.machpcraft.client.hud.real.i3d.LaserBeam3D;
import valnevia.machpcraft.client.particle.ParticleExtendedDigging;
import valnevia.machpcraft.client.render.tile.TileItemPipeRender;
import valnevia.machpcraft.client.render.tile.TileRenderLaser;
import valnevia.machpcraft.client.render.tile.TileRenderQuarry;
import valnevia.machpcraft.client.render.tile.TileRenderSolarPanel;
import valnevia.machpcraft.client.render.tile.TileRenderTeleporter;
import valnevia.machpcraft.client.render.tile.TileWireRender;
import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.common.tiles.TileLunarPanel;
import valnevia.machpcraft.common.tiles.TileQuarry;
import valnevia.machpcraft.common.tiles.TileSolarPanel;
import valnevia.machpcraft.common.tiles.ipipe.TileItemPipe;
import valnevia.machpcraft.common.tiles.teleporter.TileTeleporterMain;
import valnevia.machpcraft.common.tiles.wire.TileWire;
import valnevia.machpcraft.init.ModItems;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleFlame;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.particle.ParticleRedstone;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLLog;

import org.apache.logging.log4j.Level;

public class P extends valnevia.machpcraft.P
{
	/**
	 * Beam effects are stored per laser position, so the map is shared across all lasers on the
	 * client.
	 */
	public static final XYZMap<LaserBeam3D> laserBeams = new XYZMap<LaserBeam3D>();
	
	@Override
	public void preInit()
	{
		MinecraftForge.EVENT_BUS.register(new HUD());
	}
	
	@Override
	public void init()
	{
		// Every registered item gets its model at meta 0 only.
		registerRenders(ModItems.items);
		
		ClientRegistry.bindTileEntitySpecialRenderer(TileSolarPanel.class, new TileRenderSolarPanel());
		// Lunar panels reuse the solar panel renderer.
		ClientRegistry.bindTileEntitySpecialRenderer(TileLunarPanel.class, new TileRenderSolarPanel());
		ClientRegistry.bindTileEntitySpecialRenderer(TileQuarry.class, new TileRenderQuarry());
		ClientRegistry.bindTileEntitySpecialRenderer(TileTeleporterMain.class, new TileRenderTeleporter());
		ClientRegistry.bindTileEntitySpecialRenderer(TileLaser.class, new TileRenderLaser());
		ClientRegistry.bindTileEntitySpecialRenderer(TileWire.class, new TileWireRender());
		ClientRegistry.bindTileEntitySpecialRenderer(TileItemPipe.class, new TileItemPipeRender());
	}
	
	@Override
	public void postInit()
	{
		
	}
	
	/**
	 * Each item from the iterable is registered with meta 0.
	 */
	public static void registerRenders(Iterable<Item> items)
	{
		for(Iterator<Item> it = items.iterator(); it.hasNext();)
		{
			registerRender(it.next(), 0);
		}
	}
	
	/**
	 * Varargs form of the same registration, also with meta 0.
	 */
	public static void registerRenders(Item... items)
	{
		for(Item item : items)
		{
			registerRender(item, 0);
		}
	}
	
	/**
	 * Builds the model name from the item's func_77658_a string with its first five characters
	 * dropped, so "item.foo" gives "foo"; a meta above 0 adds a suffix, so meta 2 gives "foo_2",
	 * and the "inventory" variant is always used. A name shorter than five characters would make
	 * substring throw.
	 */
	public static void registerRender(Item item, int meta)
	{
		FMLLog.log("Machine Power Craft", Level.INFO, "Model definition for location " + item.func_77658_a().substring(5) + ":" + meta, new Object[0]);
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, meta, new ModelResourceLocation(item.func_77658_a().substring(5) + (meta <= 0 ? "" : "_"+meta), "inventory"));
	}
	
	@Override
	public void spawnFlames(World world, double x, double y, double z)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		
		try
		{
			// A flame only spawns when the player call returns under 3120 for this point; any
			// exception, including one from a missing player, is swallowed.
			if(player.func_70092_e(x, y, z) < 3120D)
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleFlame(world, x, y, z, 9.999999717180685E-10D, 0.009999999776482582D, 9.999999717180685E-10D)
	        {
	        });
		}
		catch(Throwable err)
		{
			
		}
	}
	
	@Override
	public void spawnColoredRedstone(World world, double x, double y, double z, int color)
	{
        // Unpacks a 0xRRGGBB colour into 0 to 1 channels; 0xFF8000 gives r 1.0, g about 0.502 and
        // b 0.
        float r = (float)(color >> 16 & 255) / 255.0F;
        float g = (float)(color >> 8 & 255) / 255.0F;
        float b = (float)(color >> 0 & 255) / 255.0F;
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

        // Same 3120 cutoff as the flames; only the spawn itself is inside the try.
        if (player.func_70092_e(x, y, z) < 3120D)
        {
        	try
        	{
				Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleRedstone(world, x, y, z, r, g, b)
				{
				});
			}
			catch(Throwable err)
			{
				
			}
        }
	}
	
	@Override
	public void spawnBlockBreakParticles(World world, IBlockState state, BlockPos pos)
	{
		ParticleManager particleManager = Minecraft.func_71410_x().field_71452_i;
        
		try
		{
	        // Skips air, and skips blocks whose own addDestroyEffects returns true, since those
	        // have already produced their own particles.
	        if(!state.func_177230_c().isAir(state, world, pos) && !state.func_177230_c().addDestroyEffects(world, pos, particleManager))
	        {
	            state = state.func_185899_b(world, pos);
	            // A 4 by 4 by 4 grid gives 64 particles per broken block.
	            int perAxis = 4;
	
	            for (int j = 0; j < perAxis; ++j)
	            {
	                for (int k = 0; k < perAxis; ++k)
	                {
	                    for (int l = 0; l < perAxis; ++l)
	                    {
	                        // Particles sit at cell centres, at offsets 0.125, 0.375, 0.625 and
	                        // 0.875 within the block on each axis.
	                        double particleX = (double)pos.func_177958_n() + ((double)j + 0.5D) / (double)perAxis;
	                        double particleY = (double)pos.func_177956_o() + ((double)k + 0.5D) / (double)perAxis;
	                        double particleZ = (double)pos.func_177952_p() + ((double)l + 0.5D) / (double)perAxis;
	                        // The last three coordinates passed are each particle's offset from
	                        // the block centre, from -0.375 to 0.375, so the particles point
	                        // outward from the middle.
	                        particleManager.func_78873_a((new ParticleExtendedDigging(world, particleX, particleY, particleZ, particleX - (double)pos.func_177958_n() - 0.5D, particleY - (double)pos.func_177956_o() - 0.5D, particleZ - (double)pos.func_177952_p() - 0.5D, state)).func_174846_a(pos));
	                    }
	                }
	            }
	        }
		}
		catch(Throwable err)
		{
			
		}
	}

	@Override
	public void addLaserBeamFX(TileLaser laser)
	{
		// The new beam is stored under the laser's key, and the same lookup then feeds add3DEffect
		// so both hold the stored beam.
		laserBeams.setOnPos(laser.func_174877_v(), new LaserBeam3D(laser));
		HudElement3D.add3DEffect(laserBeams.getOnPos(laser.func_174877_v()));
	}
}
