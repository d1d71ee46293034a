/*
 * Defines a levelled player stat that pushes a speed boost into teleporters near the player. Each
 * call to tick gathers the TileTeleporterMain tiles within range 3 of the player into a fresh
 * list. It sets on each one a boost for that player that grows with the stat level. On the client
 * it also sometimes draws particles at the teleporter's corners. The other methods give fixed data
 * (icons, keys, level cap, XP curve) to the stat framework.
 */
package valnevia.machpcraft.intr.playerstats.stats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.tiles.teleporter.TileTeleporterMain;
import valnevia.playerstats.api.stats.PSIA;
import valnevia.playerstats.api.stats.PSUV;
import valnevia.playerstats.api.stats.api.PlayerStatsAPI;
import valnevia.playerstats.api.stats.core.IPlayerStatTickable;
import valnevia.playerstats.common.util.TileEntityUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class PlayerStatMatterAccerelation implements IPlayerStatTickable
{
	/**
	 * Empty shared array, returned for every level, so the stat adds no extra formatting pairs.
	 */
	@SuppressWarnings("unchecked")
	private static final Map.Entry<String, String>[] formattingData = new Map.Entry[0];
	/**
	 * Texture sheet that both icons are cut from.
	 */
	static final ResourceLocation sheet = new ResourceLocation("machpcraft", "textures/gui/playerstats.png");
	
	@Override
	public Map.Entry<String, String>[] getAdditionalFormattingData(int lev)
	{
		return formattingData;
	}
	
	@Override
	public PSIA getBookHoveredAnimation()
	{
		return PSIA.FLASING;
	}
	
	@Override
	public PSUV getIconHovered()
	{
		// The hovered icon is the 48x48 square at x=48, just right of the inactive one at x=0.
		return (PSUV) PlayerStatsAPI.INST.getPSUV(sheet, 48, 0, 48, 48);
	}
	
	@Override
	public PSUV getIconInactive()
	{
		return (PSUV) PlayerStatsAPI.INST.getPSUV(sheet, 0, 0, 48, 48);
	}
	
	@Override
	public int getMaxLevel()
	{
		return 15;
	}
	
	@Override
	public String getStatDescription()
	{
		return "stats.machpcraft:matter_acceleration.desc";
	}
	
	@Override
	public String getStatID()
	{
		return "machpcraft:MatterAcceleration";
	}
	
	@Override
	public String getStatTitle()
	{
		return "stats.machpcraft:matter_acceleration.name";
	}
	
	@Override
	public int getXPToUpgrade(int prevLev)
	{
		// XP to rise from prevLev is (prevLev+1)^3, so going from 2 to 3 costs 27.
		return (int) Math.pow(prevLev + 1, 3);
	}
	
	@Override
	public void tick(EntityPlayer player, int level)
	{
		// A list of this call's own: the client and the server thread may tick the stat at once,
		// and neither may clear or fill the list the other is going through.
		List<TileTeleporterMain> tps = new ArrayList<TileTeleporterMain>();
		TileEntityUtil.getTilesAround(player, 3, TileTeleporterMain.class, tps);
		for (int i = 0; i < tps.size(); ++i)
		{
			TileTeleporterMain tp = tps.get(i);
			// Null entries in the gathered list are skipped.
			if (tp != null)
			{
				// The boost is level / (15 / 4.0) = level / 3.75, so level 3 gives 0.8 and the top
				// level 15 gives 4.0.
				tp.setBoostForEntity(player, level / (getMaxLevel() / 4.0F));
				// Particles are spawned only on the client-side world.
				if (player.field_70170_p.field_72995_K)
				{
					// Any error while drawing particles is printed and swallowed, so the loop
					// still boosts the remaining teleporters.
					try
					{
						// Particles at the four corners around the teleporter
						if (player.func_70681_au().nextFloat() < 0.3f)
						{
							// The offsets -0.4 and +1.4 from the block origin place points 0.4
							// outside each side of the one-block cell, at half height.
							MachinePowerCraft.proxy.spawnColoredRedstone(player.field_70170_p, tp.func_174877_v().func_177958_n() - 0.4D, tp.func_174877_v().func_177956_o() + 0.5D, tp.func_174877_v().func_177952_p() - 0.4D, 2097407);
							MachinePowerCraft.proxy.spawnColoredRedstone(player.field_70170_p, tp.func_174877_v().func_177958_n() + 1.4D, tp.func_174877_v().func_177956_o() + 0.5D, tp.func_174877_v().func_177952_p() - 0.4D, 2097407);
							MachinePowerCraft.proxy.spawnColoredRedstone(player.field_70170_p, tp.func_174877_v().func_177958_n() - 0.4D, tp.func_174877_v().func_177956_o() + 0.5D, tp.func_174877_v().func_177952_p() + 1.4D, 2097407);
							MachinePowerCraft.proxy.spawnColoredRedstone(player.field_70170_p, tp.func_174877_v().func_177958_n() + 1.4D, tp.func_174877_v().func_177956_o() + 0.5D, tp.func_174877_v().func_177952_p() + 1.4D, 2097407);
						}
					}
					catch (Throwable err)
					{
						err.printStackTrace();
					}
				}
			}
		}
	}
}
