// Stand-in for Minecraft 1.9.4 (host): item renderer; item models and the stacks drawn into screens.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Nothing is drawn. A stack rendered into a screen is kept, with its position, until the list is
 * cleared, so a run can read which stacks a screen showed.
 */
public class RenderItem
{
	/** One stack drawn into a screen. */
	public static class Rendered
	{
		public final ItemStack stack;
		public final int x, y;
		
		Rendered(ItemStack stack, int x, int y)
		{
			this.stack = stack;
			this.x = x;
			this.y = y;
		}
	}
	
	private final ItemModelMesher mesher = new ItemModelMesher();
	private final List<Rendered> rendered = new ArrayList<Rendered>();
	
	public ItemModelMesher func_175037_a() // getItemModelMesher
	{
		return mesher;
	}
	
	public void func_180450_b(ItemStack stack, int x, int y) // renderItemAndEffectIntoGUI
	{
		if(stack != null) rendered.add(new Rendered(stack, x, y));
	}
	
	public List<Rendered> getRendered()
	{
		return rendered;
	}
	
	public void clearRendered()
	{
		rendered.clear();
	}
}
