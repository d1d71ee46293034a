/*
 * Category ids that JEIIntegrator's click areas, transfer handlers and crafting items refer to.
 */
package valnevia.machpcraft.intr.jei;

public class JEIPrefs
{
	public static String PREF_MACHINE_ASSEMBLER = "machpcraft.machineassembler";
	public static String PREF_COMPRESSOR = "machpcraft.compressor";
}
