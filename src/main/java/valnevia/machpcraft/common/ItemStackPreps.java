/*
 * Rebuilds two shared caches from the item registry: one default stack per registered item, and
 * the union of every tool class those stacks report. refresh clears both first, so a repeat call
 * replaces the contents rather than appending to them.
 */
package valnevia.machpcraft.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ItemStackPreps
{
	public static final Set<String> toolClassList = new HashSet<String>();
	public static final List<ItemStack> STACKS = new ArrayList<ItemStack>();
	
	public static void refresh()
	{
		STACKS.clear();
		toolClassList.clear();
		Set<ResourceLocation> keys = Item.field_150901_e.func_148742_b();
		for(ResourceLocation key : keys)
		{
			Item item = Item.field_150901_e.func_82594_a(key);
			ItemStack stack = new ItemStack(item);
			STACKS.add(stack);
			
			Set<String> toolCl = item.getToolClasses(stack);
			// Items may report no tool classes as null, so those items add nothing to the set.
			if(toolCl != null)
				toolClassList.addAll(toolCl);
		}
	}
}
