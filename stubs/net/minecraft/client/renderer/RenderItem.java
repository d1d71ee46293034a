// Stand-in for Minecraft 1.9.4 (host): item renderer; item models (nothing is drawn).
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

public class RenderItem
{
	private final ItemModelMesher mesher = new ItemModelMesher();
	
	public ItemModelMesher func_175037_a() // getItemModelMesher
	{
		return mesher;
	}
	
	public void func_180450_b(ItemStack stack, int x, int y) // renderItemAndEffectIntoGUI
	{
	}
}
