// Stand-in for the PlayerStats mod's API: a stat with levels that acts every tick for a player who has it.
package valnevia.playerstats.api.stats.core;

import java.util.Map;

import valnevia.playerstats.api.stats.PSIA;
import valnevia.playerstats.api.stats.PSUV;

import net.minecraft.entity.player.EntityPlayer;

public interface IPlayerStatTickable
{
	String getStatID();

	String getStatTitle();

	String getStatDescription();

	/** Extra replacements for the description's text at a level. */
	Map.Entry<String, String>[] getAdditionalFormattingData(int lev);

	PSIA getBookHoveredAnimation();

	PSUV getIconHovered();

	PSUV getIconInactive();

	int getMaxLevel();

	/** XP needed to go from prevLev to the next level. */
	int getXPToUpgrade(int prevLev);

	/** Called each tick for a player with this stat at the given level (above 0). */
	void tick(EntityPlayer player, int level);
}
