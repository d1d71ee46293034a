package valnevia.machpcraft.api.mechbook;

import net.minecraft.item.ItemStack;

/**
 * One page in a category; getRenderStack may return a different stack on each call.
 */
public interface MechanicalBookEntry
{
    /** Returns title of entry */
    String getTitle();
    
    /** Returns description of entry */
    String getDescription();
    
    /** Returns render ItemStack */
    ItemStack getRenderStack();
}
