// Stand-in for Minecraft 1.9.4 (host): the shared entity attributes the mod's tools modify.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes
{
	// ATTACK_DAMAGE
	public static final IAttribute field_111264_e = attribute("generic.attackDamage");
	// ATTACK_SPEED
	public static final IAttribute field_188790_f = attribute("generic.attackSpeed");

	private static IAttribute attribute(final String name)
	{
		// No default value or bounds, unlike Minecraft's ranged attributes.
		return new IAttribute()
		{
			@Override
			public String func_111108_a() // getAttributeUnlocalizedName
			{
				return name;
			}
		};
	}
}
