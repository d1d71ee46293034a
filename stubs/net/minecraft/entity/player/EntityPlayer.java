// Stand-in for Minecraft 1.9.4 (host): a player with inventory, ender chest, open container and received chat.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
	// inventory
	public InventoryPlayer field_71071_by = new InventoryPlayer();
	// capabilities
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	// openContainer; the container of the screen open on the server side, null when none
	public Container field_71070_bA;
	protected InventoryEnderChest enderChest = new InventoryEnderChest();
	/** Chat lines this player received, in order. */
	public final List<ITextComponent> chatMessages = new CopyOnWriteArrayList<ITextComponent>();
	private final String name;

	/** The UUID is the offline one derived from the name. */
	public EntityPlayer(World world, String name)
	{
		super(world);
		this.name = name;
		// Minecraft takes it from the game profile; offline mode derives it like this.
		this.entityUniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** Each tick the items in the main inventory get their onUpdate, the held one as selected. */
	@Override
	public void onUpdate()
	{
		for(int i = 0; i < field_71071_by.mainInventory.length; i++)
		{
			ItemStack stack = field_71071_by.mainInventory[i];
			if(stack != null && stack.func_77973_b() != null)
				stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == field_71071_by.field_70461_c);
		}
	}

	// getName
	@Override
	public String func_70005_c_()
	{
		return name;
	}

	// addChatMessage
	@Override
	public void func_145747_a(ITextComponent component)
	{
		chatMessages.add(component);
	}

	// getInventoryEnderChest
	public InventoryEnderChest func_71005_bN()
	{
		return enderChest;
	}

	// getHeldItem
	public ItemStack func_184586_b(EnumHand hand)
	{
		return hand == EnumHand.OFF_HAND ? field_71071_by.offHandInventory[0] : field_71071_by.func_70448_g();
	}

	public void setHeldItem(EnumHand hand, ItemStack stack)
	{
		if(hand == EnumHand.OFF_HAND)
			field_71071_by.offHandInventory[0] = stack;
		else field_71071_by.mainInventory[field_71071_by.field_70461_c] = stack;
	}

	/** Closes the open container: its onContainerClosed runs, then none is open. */
	public void closeContainer()
	{
		if(field_71070_bA != null)
			field_71070_bA.func_75134_a(this);
		// Minecraft reopens the player's own inventory container instead of null.
		field_71070_bA = null;
	}
}
