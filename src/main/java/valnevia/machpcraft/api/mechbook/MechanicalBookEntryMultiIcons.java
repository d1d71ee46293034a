/*
 * Book entry that cycles through an icon array over time instead of showing one stack.
 */
package valnevia.machpcraft.api.mechbook;

import net.minecraft.item.ItemStack;

public class MechanicalBookEntryMultiIcons extends MechanicalBookEntryDummy
{
    public ItemStack[] icons;
    public int iconDelayMillis = 1000;
    
    public MechanicalBookEntryMultiIcons(String title, String desc, ItemStack[] icons)
    {
        // No single render stack is kept, because getRenderStack is overridden.
        super(title, desc, null);
        this.icons = icons;
    }
    
    @Override
    public ItemStack getRenderStack()
    {
        // With 3 icons and 1000 ms, time 7500 ms gives 7 % 3 = 1. An empty array or a zero delay
        // throws ArithmeticException.
        int index = (int)(System.currentTimeMillis()/(long)iconDelayMillis%icons.length);
        return icons[index];
    }
}
