package valnevia.machpcraft.client.render.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The teleporter's base: a plate over the block's bottom and a pillar carrying the rotor. The
 * renderer draws it flipped, so model y grows downwards.
 */
public class ModelTPRotor_Base extends ModelBase
{
	ModelRenderer plate;
	ModelRenderer pillar;
	
	public ModelTPRotor_Base()
	{
		field_78090_t = 64;
		field_78089_u = 32;
		
		plate = new ModelRenderer(this, 0, 0);
		// The plate spans y 12 to 15 and the full 16-unit width; the pillar ends at y 12 where the
		// plate starts.
		plate.func_78789_a(-8F, 12F, -8F, 16, 3, 16);
		plate.func_78793_a(0F, 0F, 0F);
		plate.func_78787_b(64, 32);
		
		// The plate's texture area takes 16 + 3 = 19 rows, so the pillar's starts right below it
		// at row 19.
		pillar = new ModelRenderer(this, 0, 19);
		pillar.func_78789_a(-2F, 4F, -2F, 4, 8, 4);
		pillar.func_78793_a(0F, 0F, 0F);
		pillar.func_78787_b(64, 32);
	}
	
	/**
	 * Uses no entity data, so the renderer passes null.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		plate.func_78785_a(scale);
		pillar.func_78785_a(scale);
	}
}
