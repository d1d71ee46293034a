/*
 * Hammer that reports extreme values: a dig speed of Float.MAX_VALUE, a harvest level of
 * Integer.MAX_VALUE for any tool class, and in the main hand an attack modifier of 1E28. Its tool
 * classes are the shared ItemStackPreps.toolClassList, refreshed on demand. hasCustomEntity and
 * createEntity work together on dropped stacks: the existing item entity gets func_174873_u, and
 * no replacement entity is returned.
 */
package valnevia.machpcraft.common.items;

import com.google.common.collect.Multimap;

import java.util.Set;

import valnevia.machpcraft.common.ItemStackPreps;
import valnevia.machpcraft.common.util.SoundUtil;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemLegendaryHammer extends Item
{
	public ItemLegendaryHammer()
	{
		func_77655_b("legendary_hammer");
		func_77625_d(1);
	}
	
	public Entity createEntity(World world, Entity location, ItemStack itemstack)
	{
		((EntityItem) location).func_174873_u();
		return null;
	}
	
	public boolean hasCustomEntity(ItemStack stack)
	{
		return true;
	}
	
	@Override
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity)
	{
		// The sound plays at volume 10 for every block broken, before the default handling decides
		// the return value.
		SoundUtil.playSoundEffect(world, "machpcraft:hammer", pos, 10f, 1f, SoundCategory.PLAYERS);
		return super.func_179218_a(stack, world, state, pos, entity);
	}
	
	@Override
	public Set<String> getToolClasses(ItemStack item)
	{
		// The list is refreshed only while empty, and the same shared set is returned to every
		// caller, so changes made by a caller affect every hammer.
		if(ItemStackPreps.toolClassList.isEmpty()) ItemStackPreps.refresh();
		return ItemStackPreps.toolClassList;
	}
	
	public float func_150893_a(ItemStack stack, IBlockState state)
	{
		return Float.MAX_VALUE;
	}
	
	public int getHarvestLevel(ItemStack stack, String toolClass)
	{
		return Integer.MAX_VALUE;
	}
	
	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
	{
		Multimap multimap = super.func_111205_h(equipmentSlot);
		
		// Both modifiers use operation 0, adding 1E28 and 1.0 to the base values; other slots get
		// only the map from super.
		if(equipmentSlot == EntityEquipmentSlot.MAINHAND)
		{
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", 1E28, 0));
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", 1.0, 0));
		}
		
		return multimap;
	}
	
	@Override
	public boolean func_77616_k(ItemStack stack)
	{
		return true;
	}
}
