// Stand-in for Minecraft 1.9.4 (host): the equipment slots of an entity.
package net.minecraft.inventory;

/**
 * Only MAINHAND here; Minecraft has six slots.
 */
public enum EntityEquipmentSlot
{
	MAINHAND;
}
