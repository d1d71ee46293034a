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
        MachineAssemblerRecipe r;
        // energy is assigned after construction, so the given value is what getEnergyUsed returns.
        // The set holds each new recipe separately.
        REGISTERED.add(r = new MachineAssemblerRecipe(energy, output, recipe));
        r.energy = energy;
    }
}
