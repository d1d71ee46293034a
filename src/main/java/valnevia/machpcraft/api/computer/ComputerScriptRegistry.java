/*
 * Holds tasks in a static two-level map keyed by category, then task name. Both keys pass through
 * getActualCategoryName, so registration and lookup agree. A category must be registered before
 * its tasks, or registerTask drops them without notice.
 */
package valnevia.machpcraft.api.computer;

import java.util.HashMap;
import java.util.Map;

public class ComputerScriptRegistry
{
    private static final Map<String, Map<String, IComputerTask>> TASKS = new HashMap<String, Map<String, IComputerTask>>();
    
    /** Registers new category of tasks */
    public static void registerCategory(String name)
    {
        name = getActualCategoryName(name);
        // Registering an existing category again replaces its map and loses the tasks already
        // added.
        TASKS.put(name, new HashMap<String, IComputerTask>());
    }
    
    /** Registers new task */
    public static void registerTask(IComputerTask task)
    {
        String category = task.getTaskCategory();
        category = getActualCategoryName(category);
        if(TASKS.get(category) != null)
        {
            Map<String, IComputerTask> tasks = TASKS.get(category);
            // Task names are normalized like categories; a later task with the same normalized
            // name replaces the earlier one.
            tasks.put(getActualCategoryName(task.getTaskName()), task);
        }
    }
    
    /** Obtains task instance from category and task name */
    public static IComputerTask getTask(String category, String task)
    {
        category = getActualCategoryName(category);
        task = getActualCategoryName(task);
        if(TASKS.get(category) != null)
        {
            if(TASKS.get(category).get(task) != null)
            {
                return TASKS.get(category).get(task);
            }
        }
        // Reached when either the category or the task name is unknown.
        return null;
    }
    
    public static String getActualCategoryName(String category)
    {
        // Spaces, '-', ':' and ';' all become '_', so "my task" and "my-task" share the key
        // "my_task".
        return category.replaceAll(" ", "_").replaceAll("-", "_").replaceAll(":", "_").replaceAll(";", "_");
    }
}
