package valnevia.machpcraft.api.nuclear;

import net.minecraft.item.ItemStack;

/**
 * Implementate that to item, that can be used as reactor's fuel
 */
public interface INuclearFuel extends INuclearItem
{
	/**
	 * Get how much power reactor generates with this fuel
	 */
	int getEnergyGenerated(ItemStack i);
	/**
	 * Heat that it adds to the reactor
	 */
	float getTempHeat(ItemStack i);
	/**
	 * Damage fuel on usage
	 */
	void damageFuel(ItemStack i);
	/**
	 * Returns true if fuel has run out of it's 'life', and it should be removed from reactor. 
	 * You can also place your own callbacks around that function if needed.
	 */
	public boolean isDepleted(ItemStack stack);
	/**
	 * If fuel is depleted, set itemstack to null
	 */
	public void fuelDepleted(ItemStack stack);
	/**
	 * Get item, that will be dropped on fuel depletion for further use
	 * @param stack Stack depleted
	 * @return Depleted item
	 */
	public ItemStack getDepletedItemFrom(ItemStack stack);
}
