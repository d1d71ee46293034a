/*
 * Receives a slot index and its new stack from InventoryNonTile2 edits.
 */
package valnevia.common.utils;

import net.minecraft.item.ItemStack;

public interface IInventoryListener
{
	void slotChange(int id, ItemStack newStack);
	InventoryNonTile2 getInventory();
}
