package valnevia.machpcraft.intr.playerstats;

/**
 * PlayerStats integration state.
 */
public class PSIntegr
{
	/**
	 * Whether the PlayerStats integration may run. Starts false; only the remote answer read in
	 * MachinePowerCraft.attemptPSConnect changes it.
	 */
	public static boolean isLegal = false;
}
