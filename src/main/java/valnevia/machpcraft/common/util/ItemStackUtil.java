package valnevia.machpcraft.common.util;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class ItemStackUtil
{
	/**
	 * Same item and damage, whatever the sizes and tags; two nulls are equal, a null and a stack
	 * are not.
	 */
	public static boolean itemsEqual(ItemStack a, ItemStack b)
	{
		if(a == null || b == null) return a == b;
		return a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i();
	}
	
	/**
	 * Whether any of the stacks is equal to stack; a stack whose damage is the ore dictionary
	 * wildcard matches any damage of its item.
	 */
	public static boolean contains(ItemStack[] stacks, ItemStack stack)
	{
		for(ItemStack s : stacks)
		{
			if(itemsEqual(s, stack)) return true;
			// Only s may carry the wildcard; a wildcard damage on stack matches only an equal
			// damage.
			if(s != null && stack != null && s.func_77973_b() == stack.func_77973_b() && s.func_77952_i() == OreDictionary.WILDCARD_VALUE) return true;
		}
		return false;
	}
	
	/**
	 * Puts the stack into the inventories on the six sides of pos, in EnumFacing order, and returns
	 * what is left, or null when all of it went in. The given stack is not changed.
	 */
	public static ItemStack splitItemAround(ItemStack stack, World world, BlockPos pos)
	{
		if(stack == null) return null;
		
		// Works on a copy, so the caller's stack keeps its size.
		ItemStack left = stack.func_77946_l();
		
		for(EnumFacing f : EnumFacing.field_82609_l)
		{
			// Stops once everything is placed.
			if(left.field_77994_a < 1) break;
			
			TileEntity tile = world.func_175625_s(pos.func_177972_a(f));
			// Sided inventories are asked from the face that touches pos, the opposite of f.
			EnumFacing face = f.func_176734_d();
			
			if(tile instanceof ISidedInventory)
			{
				ISidedInventory inv = (ISidedInventory) tile;
				// Only the slots open from that face are tried, and each must accept the stack
				// from it.
				for(int slot : inv.func_180463_a(face))
					if(left.field_77994_a > 0 && inv.func_180462_a(slot, left, face))
						insert(inv, slot, left);
			}
			else if(tile instanceof IInventory)
			{
				IInventory inv = (IInventory) tile;
				// Plain inventories are filled in slot order, wherever the slot accepts the item.
				for(int slot = 0; slot < inv.func_70302_i_(); ++slot)
					if(left.field_77994_a > 0 && inv.func_94041_b(slot, left))
						insert(inv, slot, left);
			}
		}
		
		return left.field_77994_a > 0 ? left : null;
	}
	
	/**
	 * Like splitItemAround, then drops what is left into the world as the drop data says (server
	 * only).
	 */
	public static void splitOrDropItemAround(ItemStack stack, World world, BlockPos pos, ItemDropData data)
	{
		ItemStack left = splitItemAround(stack, world, pos);
		
		// The client side drops nothing, but the inventories were still filled there.
		if(left == null || world.field_72995_K) return;
		
		// The offset counts from the block's corner; the quarry data gives the top centre.
		EntityItem item = new EntityItem(world, pos.func_177958_n() + data.x, pos.func_177956_o() + data.y, pos.func_177952_p() + data.z, left);
		if(data.noDespawn) item.func_174873_u();
		world.func_72838_d(item);
	}
	
	/**
	 * Moves as much of left into the slot as the slot and the item allow; left shrinks by that
	 * amount. A slot holding a different item or tag is left alone.
	 */
	private static void insert(IInventory inv, int slot, ItemStack left)
	{
		// Inventory limit 64 with an item that stacks to 16 gives 16.
		int limit = Math.min(inv.func_70297_j_(), left.func_77976_d());
		ItemStack in = inv.func_70301_a(slot);
		
		if(in == null)
		{
			// splitStack takes the amount out of left, shrinking it.
			inv.func_70299_a(slot, left.func_77979_a(Math.min(limit, left.field_77994_a)));
		}
		else if(itemsEqual(in, left) && tagsEqual(in, left) && in.field_77994_a < limit)
		{
			// 10 in the slot, limit 64 and 60 left moves 54, leaving 6.
			int moved = Math.min(limit - in.field_77994_a, left.field_77994_a);
			in.field_77994_a += moved;
			left.field_77994_a -= moved;
		}
	}
	
	private static boolean tagsEqual(ItemStack a, ItemStack b)
	{
		// One tagged and one untagged stack differ; two untagged stacks match.
		if(!a.func_77942_o() || !b.func_77942_o()) return a.func_77942_o() == b.func_77942_o();
		return a.func_77978_p().equals(b.func_77978_p());
	}
	
	/**
	 * Where stacks that found no room are dropped: the offset from the block's corner, and whether
	 * the dropped item never despawns.
	 */
	public static class ItemDropData
	{
		/** Above the quarry, kept until picked up: the quarry collects items from there again. */
		public static final ItemDropData QUARRY_DROP_DATA = new ItemDropData(0.5, 1, 0.5, true);
		
		public final double x, y, z;
		public final boolean noDespawn;
		
		public ItemDropData(double x, double y, double z, boolean noDespawn)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.noDespawn = noDespawn;
		}
	}
}
