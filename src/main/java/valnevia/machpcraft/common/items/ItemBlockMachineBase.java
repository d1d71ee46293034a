/*
 * Item form of a machine block whose tooltip shows the "EnergyStored" integer from the stack's
 * tag, or 0 when func_77942_o is false, as a line such as "Stored 500 E.".
 */
package valnevia.machpcraft.common.items;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockMachineBase extends ItemBlock
{
	public ItemBlockMachineBase(Block block)
	{
		super(block);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
	{
		int energyStored = 0;
		
		if(stack.func_77942_o())
		{
			energyStored = stack.func_77978_p().func_74762_e("EnergyStored");
		}
		
		tooltip.add("Stored " + energyStored + " E.");
	}
}
