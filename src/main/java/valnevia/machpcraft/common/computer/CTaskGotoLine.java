package valnevia.machpcraft.common.computer;

import valnevia.machpcraft.api.computer.ComputerScript;
import valnevia.machpcraft.api.computer.IComputer;
import valnevia.machpcraft.api.computer.IComputerTask;

/**
 * "this/goto: N" jumps to line N of the script, counted from 0 like ComputerScript.line: the line
 * run next is N.
 */
public class CTaskGotoLine implements IComputerTask
{
	@Override
	public String getTaskName()
	{
		return "goto";
	}
	
	@Override
	public String getTaskCategory()
	{
		return "this";
	}
	
	@Override
	public void invoke(IComputer comp, ComputerScript script, String[] data)
	{
		// The parser leaves an empty first arg for "goto: N", so the first non-empty one is taken.
		String arg = null;
		if(data != null)
			for(String d : data)
				if(!d.isEmpty())
				{
					arg = d;
					break;
				}
		
		// -1 stays when arg is null or not a number, as parseInt throws for both, so both reach
		// the error below.
		int target = -1;
		try
		{
			target = Integer.parseInt(arg);
		}
		catch(NumberFormatException err)
		{
		}
		
		// Negative numbers are refused too, so line is never set below -1.
		if(target < 0)
		{
			comp.info("goto: not a line number: " + arg);
			return;
		}
		
		// execute adds one after each task, so the target minus one is set; a target past the end
		// ends the script.
		script.line = target - 1;
	}
}
