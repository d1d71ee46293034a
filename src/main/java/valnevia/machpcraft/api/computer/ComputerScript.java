package valnevia.machpcraft.api.computer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parsed script. TASK_ARGS is keyed by each entry's index in TASK_LINES, so the two must stay in
 * step.
 */
public class ComputerScript
{
    public int line = 0;
    /** Script lines */
    public List<IComputerTask> TASK_LINES = new ArrayList<IComputerTask>();
    /** Parameters for each script line (TASK_LINES) */
    public Map<Integer, String[]> TASK_ARGS = new HashMap<Integer, String[]>();
    
    /** Execute the script from 'ln' line */
    public void execute(int ln, IComputer comp)
    {
        line = ln;
        // The loop rereads line after every invoke, so a task can jump by setting script.line;
        // execution resumes at that value plus one.
        while(line < TASK_LINES.size())
        {
            IComputerTask task = TASK_LINES.get(line);
            // Unknown commands are stored as null and skipped here.
            if(task != null)
            {
                task.invoke(comp, this, TASK_ARGS.get(line));
            }
            line++;
        }
    }
    
    @Override
    public String toString()
    {
        String code = "";
        
        for(int i = 0; i < TASK_LINES.size(); i++)
        {
            String[] args = TASK_ARGS.get(i);
            IComputerTask task = TASK_LINES.get(i);
            // An unknown line is kept as "/", which parses back to an unknown line, so the line
            // numbers jumps use stay the same.
            code += (task == null ? "/" : task.getTaskCategory() + "/" + task.getTaskName()) + ":";
            for(String arg : args)
            {
                code += arg+" ";
            }
            if(code.endsWith(" ")) code = code.substring(0, code.length()-1);
            code += ";";
        }
        if(code.endsWith(";")) code = code.substring(0, code.length()-1);
        
        return code;
    }
}
