/*
 * Exposes one player's ender-chest inventory through a sided-inventory block. Each updateEntity
 * call looks up the player for the saved owner UUID through the server's player list. If a player
 * is found, inv is bound to that player's InventoryEnderChest; if none is found, inv is set to
 * null. Only the UUID is saved to NBT. The inventory accessors forward to inv and return null, 0
 * or false while it is unbound, so a port with no resolved player acts as an empty inventory.
 */
package valnevia.machpcraft.common.tiles;

import java.util.UUID;

import valnevia.common.utils.CommonTileEntity_MPC;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;

public class TileEnderPort extends CommonTileEntity_MPC implements ISidedInventory
{
	/**
	 * Set only by updateEntity. It is null until the first successful lookup and again whenever
	 * the lookup finds no player, which is why each forwarding method checks it first.
	 */
	public InventoryEnderChest inv;
	/**
	 * This is the only saved state. While it is null, updateEntity skips the lookup and inv keeps
	 * whatever it last held.
	 */
	public UUID owner;
	
	@Override
	public void updateEntity()
	{
		MinecraftServer server = field_145850_b.func_73046_m();
		
		// If the server, its player list or owner is null, the branch is skipped, so inv is
		// neither refreshed nor cleared on that tick.
		if(server != null && server.func_184103_al() != null && owner != null)
		{
			EntityPlayerMP player = server.func_184103_al().func_177451_a(owner);
			
			if(player != null)
			{
				this.inv = player.func_71005_bN();
			} else this.inv = null;
		}
	}
	
	@Override
	protected boolean hasSync()
	{
		return false;
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		// Only the UUID is restored here; inv stays unbound until the next updateEntity call
		// resolves it.
		this.owner = nbt.func_186857_a("Owner");
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		// A null owner writes nothing, so the "Owner" key is simply absent from the saved
		// compound.
		if(owner != null)
			nbt.func_186854_a("Owner", owner);
	}
	
	public void func_174888_l()
	{
		if(inv != null)
		inv.func_174888_l();
	}
	
	public void func_174886_c(EntityPlayer player)
	{
		if(inv != null)
		inv.func_174886_c(player);
	}
	
	public ItemStack func_70298_a(int index, int count)
	{
		if(inv != null)
		return inv.func_70298_a(index, count);
		// The fallbacks used here and below (null, 0, false) make an unbound port look like an
		// inventory with no contents and no slots.
		return null;
	}
	
	public int func_174887_a_(int id)
	{
		if(inv != null)
		return inv.func_174887_a_(id);
		return 0;
	}
	
	public int func_174890_g()
	{
		if(inv != null)
		return inv.func_174890_g();
		return 0;
	}
	
	public int func_70297_j_()
	{
		if(inv != null)
		return inv.func_70297_j_();
		return 0;
	}
	
	@Override
	public int func_70302_i_()
	{
		if(inv != null)
		return inv.func_70302_i_();
		return 0;
	}
	
	@Override
	public ItemStack func_70301_a(int index)
	{
		if(inv != null)
		return inv.func_70301_a(index);
		return null;
	}
	
	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		if(inv != null)
		return inv.func_94041_b(index, stack);
		return false;
	}
	
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		if(inv != null)
		return inv.func_70300_a(player);
		return false;
	}
	
	public void func_174889_b(EntityPlayer player)
	{
		if(inv != null)
		inv.func_174889_b(player);
	}
	
	public ItemStack func_70304_b(int index)
	{
		if(inv != null)
		return inv.func_70304_b(index);
		return null;
	}
	
	public void func_174885_b(int id, int value)
	{
		if(inv != null)
		inv.func_174885_b(id, value);
	}
	
	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		if(inv != null)
		inv.func_70299_a(index, stack);
	}
	
	public ITextComponent func_145748_c_()
	{
		if(inv != null)
		return inv.func_145748_c_();
		return null;
	}
	
	public String func_70005_c_()
	{
		if(inv != null)
		return inv.func_70005_c_();
		return null;
	}
	
	public boolean func_145818_k_()
	{
		if(inv != null)
		return inv.func_145818_k_();
		return false;
	}

	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction)
	{
		return true;
	}

	@Override
	public boolean func_180462_a(int index, ItemStack stack, EnumFacing direction)
	{
		return true;
	}

	@Override
	public int[] func_180463_a(EnumFacing side)
	{
		// With no bound inventory, no slot indices are exposed on any side.
		if(inv == null) return new int[0];
		// Lists every slot index of inv for whichever side asks; if inv reports 27 slots, arr
		// becomes {0, 1, ..., 26}.
		int[] arr = new int[inv.func_70302_i_()];
		
		for(int i = 0;i < arr.length;++i) arr[i] = i;
		return arr;
	}
}
