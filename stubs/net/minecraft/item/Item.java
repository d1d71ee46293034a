// Stand-in for Minecraft 1.9.4 (host): an item type, with its registry and the hooks the game calls.
package net.minecraft.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Bootstrap;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class Item
{
	// REGISTRY: every registered item by registry name, in registration order (see registerItem)
	public static final RegistrySimple<ResourceLocation, Item> field_150901_e = new RegistrySimple<ResourceLocation, Item>();
	/** The item of each block whose ItemBlock was registered; read by func_150898_a. */
	public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
	// ATTACK_DAMAGE_MODIFIER
	protected static final UUID field_111210_e = UUID.nameUUIDFromBytes("attack_damage_modifier".getBytes());
	// ATTACK_SPEED_MODIFIER
	protected static final UUID field_185050_h = UUID.nameUUIDFromBytes("attack_speed_modifier".getBytes());

	protected int maxStackSize = 64;
	private int maxDamage;
	protected boolean hasSubtypes;
	private String unlocalizedName;
	private CreativeTabs tabToDisplayOn;
	private ResourceLocation registryName;

	/**
	 * Puts item into field_150901_e under its registry name (which must be set); an ItemBlock also
	 * becomes the item of its block for func_150898_a.
	 */
	public static void registerItem(Item item)
	{
		if(item.getRegistryName() == null)
			throw new IllegalArgumentException("Item has no registry name: " + item);
		field_150901_e.func_82595_a(item.getRegistryName(), item);
		if(item instanceof ItemBlock)
			BLOCK_TO_ITEM.put(((ItemBlock) item).func_179223_d(), item);
	}

	// getItemFromBlock: null when no ItemBlock of the block was registered
	public static Item func_150898_a(Block block)
	{
		return BLOCK_TO_ITEM.get(block);
	}

	public ResourceLocation getRegistryName()
	{
		return registryName;
	}

	public Item setRegistryName(ResourceLocation name)
	{
		this.registryName = name;
		return this;
	}

	// setUnlocalizedName
	public Item func_77655_b(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	// getUnlocalizedName: "item." + the name set
	public String func_77658_a()
	{
		return "item." + unlocalizedName;
	}

	/** The unlocalized name for a stack of this item. */
	public String getUnlocalizedName(ItemStack stack)
	{
		return func_77658_a();
	}

	/** The translation of getUnlocalizedName(stack) + ".name". */
	public String getItemStackDisplayName(ItemStack stack)
	{
		return I18n.func_74838_a(getUnlocalizedName(stack) + ".name").trim();
	}

	// setMaxStackSize
	public Item func_77625_d(int size)
	{
		this.maxStackSize = size;
		return this;
	}

	/** How many fit in one stack. */
	public int getItemStackLimit(ItemStack stack)
	{
		return maxStackSize;
	}

	// setMaxDamage
	public Item func_77656_e(int damage)
	{
		this.maxDamage = damage;
		return this;
	}

	public int getMaxDamage(ItemStack stack)
	{
		return maxDamage;
	}

	public boolean isDamageable()
	{
		return maxDamage > 0 && !hasSubtypes;
	}

	public Item setHasSubtypes(boolean hasSubtypes)
	{
		this.hasSubtypes = hasSubtypes;
		return this;
	}

	// setCreativeTab
	public Item func_77637_a(CreativeTabs tab)
	{
		this.tabToDisplayOn = tab;
		return this;
	}

	public CreativeTabs getCreativeTab()
	{
		return tabToDisplayOn;
	}

	/** Adds the stacks of this item shown on tab: one plain stack when the item is on that tab. */
	public void getSubItems(CreativeTabs tab, List<ItemStack> list)
	{
		// This checks the tab itself; Minecraft's version adds the plain stack whatever the tab.
		if(getCreativeTab() == tab)
			list.add(new ItemStack(this));
	}

	// onItemUse: called when a block is right-clicked with this item
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumHand hand,
			EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return EnumActionResult.PASS;
	}

	// onItemRightClick
	public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
	{
		return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
	}

	// onUpdate: each tick while in an entity's inventory
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
	}

	// onBlockDestroyed
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity)
	{
		return false;
	}

	// isItemTool: a damageable item that does not stack
	public boolean func_77616_k(ItemStack stack)
	{
		// This reads the field, so an overridden getItemStackLimit is ignored, unlike Minecraft.
		return maxStackSize == 1 && isDamageable();
	}

	// getItemAttributeModifiers: none by default
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
	{
		return HashMultimap.<String, AttributeModifier>create();
	}

	// addInformation: extra tooltip lines
	public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced)
	{
	}

	/** Tool class to harvest level, as set with setHarvestLevel. */
	private final Map<String, Integer> toolClasses = new HashMap<String, Integer>();

	public void setHarvestLevel(String toolClass, int level)
	{
		// A negative level is kept here; Forge removes the tool class instead.
		toolClasses.put(toolClass, level);
	}

	public Set<String> getToolClasses(ItemStack stack)
	{
		return Collections.unmodifiableSet(toolClasses.keySet());
	}

	/** Whether createEntity should replace the item entity of a dropped stack. */
	public boolean hasCustomEntity(ItemStack stack)
	{
		return false;
	}

	/** The entity to use instead of location for a dropped stack; null keeps location. */
	public Entity createEntity(World world, Entity location, ItemStack stack)
	{
		return null;
	}

	@Override
	public String toString()
	{
		return "Item{" + (registryName != null ? registryName.toString() : unlocalizedName) + "}";
	}

	/**
	 * Loading Item runs Bootstrap here; in Minecraft the game calls Bootstrap.register itself.
	 */
	static
	{
		// the vanilla blocks and items exist as soon as items are used
		Bootstrap.register();
	}
}
