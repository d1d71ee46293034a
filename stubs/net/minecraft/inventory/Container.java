// Stand-in for Minecraft 1.9.4 (host): the server side of a screen, a list of slots.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	// inventorySlots
	public List<Slot> field_75151_b = new ArrayList<Slot>();

	// addSlotToContainer
	public Slot func_75146_a(Slot slot)
	{
		slot.slotNumber = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	// getSlot
	public Slot func_75139_a(int index)
	{
		return field_75151_b.get(index);
	}

	// transferStackInSlot (shift-click); moves nothing by default
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	// onContainerClosed
	public void func_75134_a(EntityPlayer player)
	{
	}

	private static boolean canStack(ItemStack a, ItemStack b)
	{
		return a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i()
				&& Objects.equals(a.func_77978_p(), b.func_77978_p());
	}

	/**
	 * mergeItemStack: moves the stack into the slots start (inclusive) to end (exclusive), backwards
	 * when reverse: first onto equal stacks, then into empty slots that accept it. The stack's size
	 * drops by what moved; true when anything moved.
	 */
	public boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;

		if(stack.func_77976_d() > 1)
			for(int n = 0; n < end - start && stack.field_77994_a > 0; n++)
			{
				Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
				ItemStack in = slot.func_75211_c();
				int limit = Math.min(stack.func_77976_d(), slot.getSlotStackLimit());
				if(in != null && canStack(in, stack) && in.field_77994_a < limit)
				{
					int count = Math.min(limit - in.field_77994_a, stack.field_77994_a);
					in.field_77994_a += count;
					stack.field_77994_a -= count;
					slot.onSlotChanged();
					moved = true;
				}
			}

		// Minecraft puts all that is left into the first empty accepting slot; here slot limits
		// split it.
		for(int n = 0; n < end - start && stack.field_77994_a > 0; n++)
		{
			Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
			if(slot.func_75211_c() == null && slot.func_75214_a(stack))
			{
				ItemStack put = stack.func_77946_l();
				put.field_77994_a = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), slot.getSlotStackLimit()));
				stack.field_77994_a -= put.field_77994_a;
				slot.putStack(put);
				moved = true;
			}
		}
		return moved;
	}

	/**
	 * A click on a slot. QUICK_MOVE calls transferStackInSlot once. PICKUP with button 0 takes the
	 * whole stack, puts the whole mouse stack, merges or swaps; with button 1 it takes half or puts
	 * one. The mouse stack is the player's InventoryPlayer.getItemStack. Returns the slot's stack
	 * before the click.
	 */
	public ItemStack slotClick(int slotId, int button, ClickType type, EntityPlayer player)
	{
		// In Minecraft -999 drops the mouse stack; here nothing happens.
		if(slotId < 0 || slotId >= field_75151_b.size())
			return null;
		Slot slot = func_75139_a(slotId);
		ItemStack before = slot.func_75211_c() != null ? slot.func_75211_c().func_77946_l() : null;

		if(type == ClickType.QUICK_MOVE)
		{
			// Minecraft repeats this while the same item keeps coming back; here it runs once.
			func_82846_b(player, slotId);
			return before;
		}

		InventoryPlayer inv = player.field_71071_by;
		ItemStack held = inv.func_70445_o();
		ItemStack in = slot.func_75211_c();

		if(held == null && in != null)
		{
			if(slot.func_82869_a(player))
			{
				int count = button == 1 ? (in.field_77994_a + 1) / 2 : in.field_77994_a;
				ItemStack taken = slot.decrStackSize(count);
				inv.func_70437_b(taken);
				slot.onSlotChanged();
			}
		}
		else if(held != null && in == null)
		{
			if(slot.func_75214_a(held))
			{
				int count = button == 1 ? 1 : held.field_77994_a;
				count = Math.min(count, slot.getSlotStackLimit());
				slot.putStack(held.func_77979_a(count));
				if(held.field_77994_a <= 0)
					inv.func_70437_b(null);
			}
		}
		else if(held != null)
		{
			if(canStack(held, in) && slot.func_75214_a(held))
			{
				int limit = Math.min(in.func_77976_d(), slot.getSlotStackLimit());
				int count = Math.min(button == 1 ? 1 : held.field_77994_a, limit - in.field_77994_a);
				if(count > 0)
				{
					in.field_77994_a += count;
					held.field_77994_a -= count;
					if(held.field_77994_a <= 0)
						inv.func_70437_b(null);
					slot.onSlotChanged();
				}
			}
			else if(slot.func_75214_a(held) && slot.func_82869_a(player) && held.field_77994_a <= slot.getSlotStackLimit())
			{
				slot.putStack(held);
				inv.func_70437_b(in);
			}
		}
		return before;
	}
}
