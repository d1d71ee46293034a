/*
 * Global list of book categories in registration order; entries are appended straight to a
 * category's own list.
 */
package valnevia.machpcraft.api.mechbook;

import java.util.ArrayList;
import java.util.List;

public class MechanicalBookRegistry
{
    /** All categories */
    public static final List<MechanicalBookCategory> categories = new ArrayList<MechanicalBookCategory>();
    
    /** Registeres new category */
    public static void registerCategory(MechanicalBookCategory category)
    {
        categories.add(category);
    }
    
    /** Adds new entry into category */
    public static void addEntryToCategory(MechanicalBookEntry entry, MechanicalBookCategory category)
    {
        // Same as category.addEntry(entry); the category need not be registered, and duplicates
        // are kept.
        category.entries.add(entry);
    }
}
