package valnevia.machpcraft.api.crafting.machineassembler;

import java.util.List;

import net.minecraft.item.ItemStack;

/** Recipe storage for Machine Assembler */
public interface IMachineAssemblerRecipe
{
    /** Returns all possible stack for inputted slot (0-8) */
    List<ItemStack> getStackForInput(int slot);
    
    /** Returns the output stack of this recipe */
    ItemStack getOutput();
    
    /** Returns the MCE to proceed this recipe */
    int getEnergyUsed();
}
