/*
 * Turns script text into a ComputerScript: line breaks become ';' separators, and each piece
 * containing '/' becomes one task line. The task is looked up through
 * ComputerScriptRegistry.getTask, and its arguments are stored in TASK_ARGS under the same index.
 */
package valnevia.machpcraft.api.computer;

/**
 * ComputerScript parser<br>
 * <br>
 * Lines are separated by ';' or line breaks, each line has the form:<br>
 * <code>
 * category/task: arg1 arg2<br>
 * </code>
 */
public class ComputerScriptParser
{
    public static ComputerScript parse(String data)
    {
        data = data.replaceAll("\n", ";");
        String[] lns = data.split(";");
        ComputerScript script = new ComputerScript();
        
        for(String ln : lns)
        {
            // Pieces without '/' are skipped and get no line index.
            if(ln.indexOf("/") != -1)
            {
                String cat = ln.substring(0, ln.indexOf("/"));
                cat = cat.replaceAll(" ", "");
                String method = ln.substring(ln.indexOf("/")+1, ln.indexOf(":") == -1 ? ln.length() : ln.indexOf(":"));
                method = method.replaceAll(" ", "");
                // Arguments are split on single spaces, so "a/b: x" gives ["", "x"], while "a/b:x"
                // (the form toString writes) gives ["x"].
                String[] params = ln.indexOf(":") == -1 ? new String[0] : ln.substring(ln.indexOf(":")+1, ln.length()).split(" ");
                
                // An unregistered task yields null but is still added, keeping later indices in
                // place; execute skips null lines.
                script.TASK_LINES.add(ComputerScriptRegistry.getTask(cat, method));
                script.TASK_ARGS.put(script.TASK_LINES.size()-1, params);
            }
        }
        
        return script;
    }
}
