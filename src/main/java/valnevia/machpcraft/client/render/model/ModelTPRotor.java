package valnevia.machpcraft.client.render.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The teleporter's rotor: a hub with two crossed blades. The renderer spins and bobs it.
 */
public class ModelTPRotor extends ModelBase
{
	ModelRenderer hub;
	ModelRenderer bladeX;
	ModelRenderer bladeZ;
	
	public ModelTPRotor()
	{
		// The 64 by 32 texture size matches the size set on each part below.
		field_78090_t = 64;
		field_78089_u = 32;
		
		hub = new ModelRenderer(this, 0, 0);
		hub.func_78789_a(-2F, -2F, -2F, 4, 3, 4);
		hub.func_78793_a(0F, 0F, 0F);
		hub.func_78787_b(64, 32);
		
		// Texture rows: the hub uses 0-6, bladeX starts at 8, bladeZ at 12; moving an offset can
		// overlap another part.
		bladeX = new ModelRenderer(this, 0, 8);
		// The blade spans -7 to 7 on x around the pivot; bladeZ is the same box along z, so both
		// cross at the hub.
		bladeX.func_78789_a(-7F, -1F, -1F, 14, 1, 2);
		bladeX.func_78793_a(0F, 0F, 0F);
		bladeX.func_78787_b(64, 32);
		
		bladeZ = new ModelRenderer(this, 0, 12);
		bladeZ.func_78789_a(-1F, -1F, -7F, 2, 1, 14);
		bladeZ.func_78793_a(0F, 0F, 0F);
		bladeZ.func_78787_b(64, 32);
	}
	
	/**
	 * Uses no entity data, so the renderer passes null.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		hub.func_78785_a(scale);
		bladeX.func_78785_a(scale);
		bladeZ.func_78785_a(scale);
	}
}
