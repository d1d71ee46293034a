// Stand-in for Minecraft 1.9.4 (host): an entity attribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute
{
	// getAttributeUnlocalizedName
	String func_111108_a();
}
