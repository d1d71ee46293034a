// Stand-in for the PlayerStats mod's API: how a stat's icon moves while hovered in the stats book.
package valnevia.playerstats.api.stats;

public enum PSIA
{
	FLASING;
}
