package valnevia.machpcraft.api.computer;

/**
 * data holds the line's args; a task can jump by setting script.line.
 */
public interface IComputerTask
{
    /** Returns task name */
    String getTaskName();
    
    /** Returns task category */
    String getTaskCategory();
    
    /** Invoked when script's line is invoked on computer */
    void invoke(IComputer comp, ComputerScript script, String[] data);
}
