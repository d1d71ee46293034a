package valnevia.machpcraft.api.crafting.machineassembler;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.item.ItemStack;

public class MachineAssemblerRegistry
{
    public static final Set<IMachineAssemblerRecipe> REGISTERED = new HashSet<IMachineAssemblerRecipe>();
    
    public static void registerRecipe(IMachineAssemblerRecipe recipe)
    {
        REGISTERED.add(recipe);
    }
    
    public static void registerRecipe(int energy, ItemStack output, Object... recipe)
    {
        MachineAssemblerRecipe newRecipe;
        // The recipe keeps the given energy, which getEnergyUsed returns; assigning it again after
        // construction changes nothing. The set holds each new recipe separately.
        REGISTERED.add(newRecipe = new MachineAssemblerRecipe(energy, output, recipe));
        newRecipe.energy = energy;
    }
}
