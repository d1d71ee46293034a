package valnevia.machpcraft.api.nuclear;

import net.minecraft.item.ItemStack;

/**
 * Implementate that to item,
 * that will cool down reactor.
 */
public interface INuclearCooler extends INuclearItem
{
	/**
	 * Returns how much powerful in {@linkplain Float} the cooler is
	 * @return How much powerful the cooler is
	 */
	float getTempCooledFrom(ItemStack i);
	/**
	 * Damage cooler on usage
	 */
	void damageCooler(ItemStack i);
	/**
	 * Returns true if cooler has taken it's 'life', and it should be removed from reactor. 
	 * You can also place your own callbacks around that function if needed.
	 */
	public boolean isCoolerBroken(ItemStack stack);
	/**
	 * If cooler is broken, set itemstack to null
	 */
	public void coolerBroken(ItemStack stack);
	/**
	 * Get item, that will be dropped when the cooler breaks for further use
	 * @param stack Stack broken
	 * @return Broken part
	 */
	public ItemStack getBrokenCoolerPart(ItemStack stack);
}
