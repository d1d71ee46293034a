// Stand-in for Minecraft 1.9.4 (host): a count of one item with damage and an optional NBT tag.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class ItemStack
{
	// stackSize
	public int field_77994_a;
	private final Item item;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int amount)
	{
		this(block, amount, 0);
	}

	/** A stack of the block's registered item (Item.func_150898_a). */
	public ItemStack(Block block, int amount, int meta)
	{
		this(Item.func_150898_a(block), amount, meta);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int amount)
	{
		this(item, amount, 0);
	}

	public ItemStack(Item item, int amount, int meta)
	{
		this.item = item;
		this.field_77994_a = amount;
		// Negative damage is kept here; Minecraft sets it to 0.
		this.itemDamage = meta;
	}

	// loadItemStackFromNBT: null when the item id is not registered
	public static ItemStack func_77949_a(NBTTagCompound nbt)
	{
		Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(nbt.func_74779_i("id")));
		if(item == null)
			return null;
		ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
		if(nbt.func_150297_b("tag", 10))
			stack.stackTagCompound = nbt.func_74775_l("tag").copy();
		return stack;
	}

	// writeToNBT: id (registry name), Count (byte), Damage (short) and tag when present
	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		ResourceLocation name = item == null ? null : item.getRegistryName();
		nbt.func_74778_a("id", name == null ? "" : name.toString());
		nbt.func_74774_a("Count", (byte) field_77994_a);
		nbt.func_74777_a("Damage", (short) itemDamage);
		if(stackTagCompound != null)
			nbt.func_74782_a("tag", stackTagCompound.copy());
		return nbt;
	}

	// getItem
	public Item func_77973_b()
	{
		return item;
	}

	// getItemDamage
	public int func_77952_i()
	{
		return itemDamage;
	}

	// getMetadata
	public int func_77960_j()
	{
		return itemDamage;
	}

	// setItemDamage
	public void func_77964_b(int meta)
	{
		this.itemDamage = meta;
	}

	// getMaxStackSize
	public int func_77976_d()
	{
		return item.getItemStackLimit(this);
	}

	// hasTagCompound
	public boolean func_77942_o()
	{
		return stackTagCompound != null;
	}

	// getTagCompound: null when there is none
	public NBTTagCompound func_77978_p()
	{
		return stackTagCompound;
	}

	// setTagCompound
	public void func_77982_d(NBTTagCompound nbt)
	{
		this.stackTagCompound = nbt;
	}

	// splitStack: takes amount off this stack into a new one
	public ItemStack func_77979_a(int amount)
	{
		ItemStack split = new ItemStack(item, amount, itemDamage);
		if(stackTagCompound != null)
			split.stackTagCompound = stackTagCompound.copy();
		field_77994_a -= amount;
		return split;
	}

	// copy: same item, count, damage and a copy of the tag
	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
		if(stackTagCompound != null)
			copy.stackTagCompound = stackTagCompound.copy();
		return copy;
	}

	/** The item's translated name for this stack. */
	public String getDisplayName()
	{
		// This ignores a custom name under display.Name, unlike Minecraft.
		return item.getItemStackDisplayName(this);
	}

	// getTooltip: the display name, then the item's addInformation lines
	public List<String> func_82840_a(EntityPlayer player, boolean advanced)
	{
		// Only the name and the item's lines appear here; Minecraft also adds enchantments,
		// attributes and more.
		List<String> lines = new ArrayList<String>();
		lines.add(getDisplayName());
		item.func_77624_a(this, player, lines, advanced);
		return lines;
	}

	@Override
	public String toString()
	{
		return field_77994_a + "x" + item + "@" + itemDamage + (stackTagCompound != null ? stackTagCompound.toString() : "");
	}
}
