// Stand-in for Minecraft 1.9.4 (host): a modifier of an entity attribute.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
	/**
	 * Arguments are ignored; Minecraft keeps them and rejects operations outside 0 to 2.
	 */
	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
	}
}
