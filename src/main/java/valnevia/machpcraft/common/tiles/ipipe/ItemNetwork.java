/*
 * Groups connected TileItemPipe tiles into one network and moves stacks from a pipe into
 * inventories next to the network. Pipes join through connect and report each update through
 * markTicked. Once every member has reported, the round is cleared and masterTick runs, which only
 * cycles updateRate. insertItemToSystem asks findNearestTile for a slot next to any pipe other
 * than the one at the given position and fills that slot directly. setNet hands pipes and queued
 * tasks to another network or to none, and merge, disconnect and die are all built on it.
 */
package valnevia.machpcraft.common.tiles.ipipe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import valnevia.machpcraft.common.util.ItemStackUtil;
import valnevia.machpcraft.intr.builtin.ArrayEntry;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemNetwork
{
	/**
	 * Members of the network; connect and setNet set each member's network field to the network
	 * that owns it.
	 */
	public final Set<TileItemPipe> pipes = new HashSet();
	/**
	 * Pipes that have reported in the current round; markTicked only adds members, and disconnect
	 * and setNet remove or clear entries.
	 */
	public final Set<TileItemPipe> pipesTicked = new HashSet();
	/**
	 * Tasks carried by the network; setNet moves them to the absorbing network, and die turns
	 * those still holding a stack into item entities.
	 */
	public final List<ItemTask> activeTasks = new ArrayList();
	public int updateRate = 0;

	/**
	 * Points every pipe's network field at net, adds the pipe to net, then empties this network's
	 * own sets. With net null the pipes are left without a network and rebuild one on their next
	 * update, while activeTasks is kept so die can still drop them.
	 */
	public void setNet(ItemNetwork net)
	{
		// A network merged into itself keeps its pipes and tasks.
		if(net == this) return;
		if(net != null)
		{
			net.activeTasks.addAll(activeTasks);
			activeTasks.clear();
		}
		for(TileItemPipe pipe : pipes.toArray(new TileItemPipe[0]))
		{
			pipe.network = net;
			if(net != null)
				net.pipes.add(pipe);
		}
		pipes.clear();
		pipesTicked.clear();
	}

	public void markTicked(TileItemPipe pipe)
	{
		if(pipes.contains(pipe))
			pipesTicked.add(pipe);
		// With no pipes both sizes are 0, so a call on an empty network still runs masterTick.
		// Example: with three members, the third distinct report makes both sizes 3, which clears
		// the round and runs masterTick once.
		if(pipesTicked.size() == pipes.size())
		{
			pipesTicked.clear();
			masterTick();
		}
	}

	/**
	 * Returns how many items left stack for the slot that findNearestTile picks, or 0 when no slot
	 * is found or the slot holds a different item. stack itself is changed, and when the slot is
	 * empty that same object is placed in the inventory.
	 */
	public int insertItemToSystem(ItemStack stack, BlockPos where)
	{
		Map.Entry<IInventory, Integer> ent = findNearestTile(stack, where);
		if(ent == null)
			return 0;
		else if(ent.getKey().func_70301_a(ent.getValue()) == null)
		{
			ent.getKey().func_70299_a(ent.getValue(), stack);
			return stack.field_77994_a;
		}
		else if(ItemStackUtil.itemsEqual(stack, ent.getKey().func_70301_a(ent.getValue())))
		{
			int prev = stack.field_77994_a;
			ItemStack existing = ent.getKey().func_70301_a(ent.getValue());
			existing.field_77994_a += stack.field_77994_a;
			stack.field_77994_a = 0;
			// return whatever exceeds the max stack size to the inserted stack
			if(existing.field_77994_a > existing.func_77976_d())
			{
				// Example: 60 in the slot plus 10 inserted under a limit of 64 gives 70, so diff 6
				// moves back, leaving 64 and 6, and the method returns 10 - 6 = 4.
				int diff = existing.field_77994_a-existing.func_77976_d();
				existing.field_77994_a -= diff;
				stack.field_77994_a += diff;
			}
			return prev-stack.field_77994_a;
		}
		else return 0;
	}

	public void masterTick()
	{
		// The post-increment means that after each call the counter holds 1, 2, 3, 4, 5, then 0,
		// so this branch runs on every sixth call.
		if(updateRate++ >= 5)
		{
			updateRate = 0;
		}
	}

	/**
	 * Collects candidate slots next to each pipe except the pipe standing at from, then returns
	 * the entry whose inventory is closest to from, or null when no slot qualifies.
	 */
	public Map.Entry<IInventory, Integer> findNearestTile(ItemStack item, BlockPos from)
	{
		List<Map.Entry<IInventory, Integer>> found = new ArrayList();
		for(TileItemPipe pipe : pipes.toArray(new TileItemPipe[0]))
		{
			World world = pipe.func_145831_w();
			BlockPos pos = pipe.func_174877_v();
			if(from.func_177958_n() != pos.func_177958_n() || from.func_177956_o() != pos.func_177956_o() || from.func_177952_p() != pos.func_177952_p())
				for(EnumFacing f : EnumFacing.field_82609_l)
				{
					TileEntity tileEntity = world.func_175625_s(pos.func_177972_a(f));
					// Neighbouring pipes belong to the network and are not destinations.
					if(tileEntity instanceof TileItemPipe)
						continue;
					if(tileEntity instanceof ISidedInventory)
					{
						ISidedInventory inv = (ISidedInventory)tileEntity;
						int[] slots = inv.func_180463_a(f.func_176734_d());
						// A slot qualifies when the inventory's own check accepts item and the
						// slot is empty or holds an equal item with room for the whole count. For
						// example, 10 more onto 54 under a limit of 64 passes, but onto 55 it does
						// not.
						for(int sl : slots)
							if(inv.func_180462_a(sl, item, f.func_176734_d()) && (inv.func_70301_a(sl) == null || (ItemStackUtil.itemsEqual(inv.func_70301_a(sl), item) && item.field_77994_a+inv.func_70301_a(sl).field_77994_a <= item.func_77976_d())))
								found.add(new ArrayEntry(inv, sl));
					}
					else if(tileEntity instanceof IInventory)
					{
						IInventory inv = (IInventory)tileEntity;
						for(int s = 0;s < inv.func_70302_i_(); ++s)
							if(inv.func_94041_b(s, item) && (inv.func_70301_a(s) == null || (ItemStackUtil.itemsEqual(inv.func_70301_a(s), item) && item.field_77994_a+inv.func_70301_a(s).field_77994_a <= item.func_77976_d())))
								found.add(new ArrayEntry(inv, s));
					}
				}
		}
		Set<IInventory> used = new HashSet();
		Map.Entry<IInventory, Integer> nearest = null;
		double minD = Double.POSITIVE_INFINITY;
		for(int i = 0;i < found.size();i++)
		{
			Map.Entry<IInventory, Integer> ent = found.get(i);
			// An inventory enters used only when it becomes the new nearest, so its later slots
			// are skipped and its first qualifying slot stands for it. Equal distances keep the
			// earlier entry because the test is strict.
			if(!used.contains(ent.getKey()))
			{
				double d = ((TileEntity)ent.getKey()).func_174877_v().func_185332_f(from.func_177958_n(), from.func_177956_o(), from.func_177952_p());
				if(d < minD)
				{
					minD = d;
					nearest = ent;
					used.add(ent.getKey());
				}
			}
		}
		return nearest;
	}

	public void disconnect(TileItemPipe pipe)
	{
		pipes.remove(pipe);
		pipesTicked.remove(pipe);
		pipe.network = null;
		// Removing one pipe dissolves the whole network through die: the remaining pipes lose
		// their network and regroup on their next update, and queued tasks are dropped.
		die();
	}

	public void connect(TileItemPipe pipe)
	{
		pipes.add(pipe);
		pipe.network = this;
	}

	public void merge(ItemNetwork network)
	{
		// a.merge(b) empties b into a, so the caller's network is the one that survives.
		network.setNet(this);
	}

	public void die()
	{
		setNet(null);
		// The loop relies on setNet(null) above leaving activeTasks intact. An entity is spawned
		// at a task's current coordinates only where field_72995_K is false and the task still
		// holds a stack.
		for(int i = 0;i < activeTasks.size();i++)
		{
			ItemTask task = activeTasks.get(i);
			if(!task.worldObj.field_72995_K && task.transfered != null)
				task.worldObj.func_72838_d(new EntityItem(task.worldObj, task.currentX, task.currentY, task.currentZ, task.transfered));
		}
	}
}
