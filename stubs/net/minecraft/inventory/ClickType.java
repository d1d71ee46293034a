// Stand-in for Minecraft 1.9.4 (host): how a container slot is clicked.
package net.minecraft.inventory;

/**
 * Minecraft also has SWAP, CLONE, THROW, QUICK_CRAFT and PICKUP_ALL.
 */
public enum ClickType
{
	/** Plain click: pick up, put down, merge or swap with the stack on the mouse. */
	PICKUP,
	/** Shift-click: the container's transferStackInSlot. */
	QUICK_MOVE;
}
