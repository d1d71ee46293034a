/*
 * Pipe tile entity with a one-slot inventory that links pipes into an ItemNetwork and pushes
 * whatever enters its slot into inventories next to the network. On each update, a pipe without a
 * network adopts the largest neighbouring one or starts a new one. A pipe that has a network
 * reports its tick, merges neighbouring networks, then hands its slot contents to
 * insertItemToSystem, dropping them as an item entity when nothing is taken. Inventory calls
 * forward to inv, and the sided slot list is slot 0 for every side. Removal dissolves the network
 * unless a chunk unload came first.
 */
package valnevia.machpcraft.common.tiles.ipipe;

import java.util.HashSet;
import java.util.Set;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.common.utils.InventoryNonTile2;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;

public class TileItemPipe extends CommonTileEntity_MPC implements ISidedInventory
{
	/**
	 * Backing storage for the forwarded inventory calls.
	 */
	public InventoryNonTile2 inv = new InventoryNonTile2(1);
	public ItemNetwork network;
	@Override
	public void updateEntity()
	{
		if(network == null)
		{
			// join the largest neighbouring network, or start a new one
			Set<ItemNetwork> nets = new HashSet();
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				TileEntity t = field_145850_b.func_175625_s(field_174879_c.func_177972_a(f));
				if(t instanceof TileItemPipe)
				{
					TileItemPipe pipe = (TileItemPipe)t;
					if(pipe.network != null)
						nets.add(pipe.network);
				}
			}
			// Ties in size go to the later network in the set's iteration order, since an equal
			// size also replaces largest.
			if(nets.size() > 0)
			{
				ItemNetwork largest = null;
				int size = 0;
				for(ItemNetwork n : nets.toArray(new ItemNetwork[0]))
				{
					if(n.pipes.size() > size)
					{
						size = n.pipes.size();
						largest = n;
					}
					else if(n.pipes.size() == size)
						largest = n;
				}
				network = largest;
			}
			if(network == null)
				network = new ItemNetwork();
			network.connect(this);
		}
		else
		{
			// Connecting on every update keeps the pipe in its network's set; a pipe already
			// present is not duplicated.
			network.connect(this);
			network.markTicked(this);
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				TileEntity t = field_145850_b.func_175625_s(field_174879_c.func_177972_a(f));
				if(t instanceof TileItemPipe)
				{
					TileItemPipe pipe = (TileItemPipe)t;
					// The larger network absorbs the smaller one, and on equal size this pipe's
					// network absorbs the neighbour's. setNet then repoints every moved pipe,
					// including this one when its own network is absorbed.
					if(pipe.network != null && pipe.network != network)
					{
						if(pipe.network.pipes.size() > network.pipes.size())
							pipe.network.merge(network);
						else network.merge(pipe.network);
					}
				}
			}
			if(inv.func_70301_a(0) != null)
			{
				ItemStack was = inv.func_70301_a(0);
				// A slot whose count reached 0 through an earlier insertion is cleared here. For
				// example, 5 items fully inserted leave 0, which is cleared on the following
				// update.
				if(was.field_77994_a < 1)
				{
					inv.func_70299_a(0, null);
					return;
				}
				// insertItemToSystem changes the stack it receives and may place that object in a
				// target, so it gets the result of func_77946_l rather than the slot stack itself.
				// The slot is then reduced by the returned count.
				int inserted = network.insertItemToSystem(was.func_77946_l(), field_174879_c);
				// When nothing fits, the whole stack is spawned at the block's horizontal centre
				// and the slot is cleared, but only where field_72995_K is false.
				if(inserted == 0 && !field_145850_b.field_72995_K)
				{
					field_145850_b.func_72838_d(new EntityItem(field_145850_b, field_174879_c.func_177958_n()+0.5, field_174879_c.func_177956_o(), field_174879_c.func_177952_p()+0.5, inv.func_70301_a(0)));
					inv.func_70299_a(0, null);
				}
				else if(inserted > 0)
					inv.func_70301_a(0).field_77994_a -= inserted;
			}
		}
	}
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
	}
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
	}
	/**
	 * Set on chunk unload so that a func_145843_s call after an unload does not dissolve the
	 * network, drop its tasks and make every pipe regroup.
	 */
	boolean wasUnloaded = false;
	@Override
	public void onChunkUnload()
	{
		super.onChunkUnload();
		wasUnloaded = true;
	}
	@Override
	protected boolean hasSync()
	{
		return false;
	}
	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		if(!wasUnloaded)
			if(network != null)
				network.disconnect(this);
	}
	public String getTexture()
	{
		return "machpcraft:blocks/item_pipe";
	}
	public void func_174888_l()
	{
		inv.func_174888_l();
	}
	public void func_174886_c(EntityPlayer player)
	{}
	public ItemStack func_70298_a(int index, int count)
	{
		return inv.func_70298_a(index, count);
	}
	public int func_174887_a_(int id)
	{
		return 0;
	}
	public int func_174890_g()
	{
		return 0;
	}
	public int func_70297_j_()
	{
		return inv.func_70297_j_();
	}
	@Override
	public int func_70302_i_()
	{
		return inv.func_70302_i_();
	}
	@Override
	public ItemStack func_70301_a(int index)
	{
		return inv.func_70301_a(index);
	}
	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return false;
	}
	public void func_174889_b(EntityPlayer player)
	{}
	public ItemStack func_70304_b(int index)
	{
		return inv.func_70304_b(index);
	}
	public void func_174885_b(int id, int value)
	{}
	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		inv.func_70299_a(index, stack);
	}
	public ITextComponent func_145748_c_()
	{
		return null;
	}
	public String func_70005_c_()
	{
		return null;
	}
	public boolean func_145818_k_()
	{
		return false;
	}
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction)
	{
		return false;
	}
	@Override
	public boolean func_180462_a(int index, ItemStack stack, EnumFacing direction)
	{
		return true;
	}
	/**
	 * Slot 0 is the only slot listed for every side, and the same array object is returned each
	 * time.
	 */
	public static final int[] slots = new int[] { 0 };
	@Override
	public int[] func_180463_a(EnumFacing side)
	{
		return slots;
	}
}
