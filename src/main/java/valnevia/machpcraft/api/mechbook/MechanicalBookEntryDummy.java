/*
 * Book entry holding a title, description and render stack in final fields, each returned as given
 * by its getter.
 */
package valnevia.machpcraft.api.mechbook;

import net.minecraft.item.ItemStack;

public class MechanicalBookEntryDummy implements MechanicalBookEntry
{
    public final String title, desc;
    public final ItemStack render;
    
    public MechanicalBookEntryDummy(String title, String desc, ItemStack icon)
    {
        this.title = title;
        this.desc = desc;
        // The icon is returned unchanged by getRenderStack; a subclass may pass null and override
        // that getter instead.
        this.render = icon;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public String getDescription()
    {
        return desc;
    }

    @Override
    public ItemStack getRenderStack()
    {
        return render;
    }
}
