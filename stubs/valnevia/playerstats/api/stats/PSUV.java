// Stand-in for the PlayerStats mod's API: an icon cut from a texture sheet.
package valnevia.playerstats.api.stats;

public class PSUV
{
}
