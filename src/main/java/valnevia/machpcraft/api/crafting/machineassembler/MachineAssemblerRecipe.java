/*
 * Stores a nine-slot Machine Assembler recipe. Each constructor argument becomes the list of
 * stacks accepted in that slot, which getStackForInput reads back, alongside the output stack and
 * the energy cost.
 */
package valnevia.machpcraft.api.crafting.machineassembler;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class MachineAssemblerRecipe implements IMachineAssemblerRecipe
{
    /**
     * One entry per slot 0-8; a slot stays null when no argument reaches it or its type is not
     * handled below.
     */
    private final List<ItemStack>[] stacks = new List[9];
    private ItemStack output;
    /**
     * The constructor always overwrites this default.
     */
    public int energy = 32000;
    
    public MachineAssemblerRecipe(int energy, ItemStack output, Object...items)
    {
        this.output = output;
        this.energy = energy;
        
        // Arguments past the ninth are ignored; with fewer than nine, the trailing slots stay
        // null.
        for(int i = 0; i < Math.min(9, items.length); i++)
        {
            Object item = items[i];
            if(item instanceof ItemStack)
            {
                stacks[i] = Arrays.asList(((ItemStack)item));
            }
            else if(item instanceof List)
            {
                // A List is stored as given, unchecked, so its elements are assumed to be
                // ItemStacks.
                stacks[i] = ((List<ItemStack>)item);
            }
            else if(item instanceof Item)
            {
                // A bare Item or Block becomes one new stack of size one.
                stacks[i] = Arrays.asList(new ItemStack((Item)item));
            }
            else if(item instanceof Block)
            {
                stacks[i] = Arrays.asList(new ItemStack((Block)item));
            }
            else if(item instanceof String)
            {
                // A String is an ore-dictionary name; every stack getOres returns for it is
                // accepted.
                stacks[i] = OreDictionary.getOres(item+"");
            }
        }
    }
    
    /** Returns all possible stack for inputted slot (0-8) */
    @Override
    public List<ItemStack> getStackForInput(int slot)
    {
        // A slot outside 0-8 throws ArrayIndexOutOfBoundsException.
        return stacks[slot];
    }
    
    /** Returns the output stack of this recipe */
    @Override
    public ItemStack getOutput()
    {
        return output;
    }
    
    /** Returns the MCE to proceed this recipe */
    @Override
    public int getEnergyUsed()
    {
        return energy;
    }
}
