// Stand-in for Minecraft 1.9.4 (host): a model, made of model parts (ModelRenderer) on one texture.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBase
{
	public int field_78090_t = 64; // textureWidth
	public int field_78089_u = 32; // textureHeight
	
	/** Renders the model; models override it and render their parts. */
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) // render
	{
	}
}
