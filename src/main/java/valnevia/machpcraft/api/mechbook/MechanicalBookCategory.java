/*
 * Base class for a book category: a list of entries, the fixed title "Unnamed", and an icon stack.
 * Subclasses can override the getters or replace the protected icon field.
 */
package valnevia.machpcraft.api.mechbook;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class MechanicalBookCategory
{
    public final List<MechanicalBookEntry> entries = new ArrayList<MechanicalBookEntry>();
    protected ItemStack iconStack = new ItemStack(Blocks.field_180401_cv);
    
    public String getTitle()
    {
        return "Unnamed";
    }
    
    public ItemStack getIcon()
    {
        return iconStack;
    }
    
    public void addEntry(MechanicalBookEntry entry)
    {
        this.entries.add(entry);
    }
    
    public void addEntry(String title, String desc, ItemStack icon)
    {
        // Wraps a plain title, description and icon in a MechanicalBookEntryDummy.
        this.entries.add(new MechanicalBookEntryDummy(title, desc, icon));
    }
}
