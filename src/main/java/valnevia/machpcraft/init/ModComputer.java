/*
 * Registers two script categories, "this" and "item", and a CTaskGotoLine task with
 * ComputerScriptRegistry when the class is initialised.
 */
package valnevia.machpcraft.init;

import valnevia.machpcraft.api.computer.ComputerScriptRegistry;
import valnevia.machpcraft.common.computer.CTaskGotoLine;

public class ModComputer
{
	static
	{
		ComputerScriptRegistry.registerCategory("this");
		ComputerScriptRegistry.registerCategory("item");
		
		ComputerScriptRegistry.registerTask(new CTaskGotoLine());
	}
}
