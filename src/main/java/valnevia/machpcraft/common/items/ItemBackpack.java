/*
 * Backpack item whose contents live in the stack's tag under an "Inventory" compound.
 * loadInventory builds an InventoryNonTile2 from that compound and forces its size to 27.
 * saveInventory writes an inventory back by replacing the compound. Using it in the main hand
 * opens the GUI_BACKPACK screen through FMLNetworkHandler, and the static instance gives one
 * shared object of the class.
 */
package valnevia.machpcraft.common.items;

import valnevia.common.utils.InventoryNonTile2;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.reference.R;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public class ItemBackpack extends Item
{
	public static final ItemBackpack instance = new ItemBackpack();
	
	public ItemBackpack()
	{
		func_77655_b("backpack");
		func_77625_d(1);
	}
	
	public InventoryNonTile2 loadInventory(ItemStack from)
	{
		NBTTagCompound nbt = from.func_77978_p();
		
		// A missing tag compound is created and attached first, so the stack carries a tag after
		// loading even if nothing is saved later.
		if(nbt == null)
		{
			nbt = new NBTTagCompound();
			from.func_77982_d(nbt);
		}
		
		NBTTagCompound invNBT = nbt.func_74775_l("Inventory");
		// InvSize is overwritten with 27 before every read, so any size saved earlier is replaced
		// before readFromNBT sees it.
		invNBT.func_74768_a("InvSize", 27);
		
		InventoryNonTile2 inv = new InventoryNonTile2();
		inv.readFromNBT(invNBT);
		return inv;
	}
	
	public void saveInventory(ItemStack to, InventoryNonTile2 inventory)
	{
		NBTTagCompound nbt = to.func_77978_p();
		
		if(nbt == null)
		{
			nbt = new NBTTagCompound();
			to.func_77982_d(nbt);
		}
		
		// A fresh compound is written and put in place, replacing the old "Inventory" entry rather
		// than merging into it.
		NBTTagCompound inv = new NBTTagCompound();
		inventory.writeToNBT(inv);
		nbt.func_74782_a("Inventory", inv);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
	{
		// Off-hand use falls through to Item's default handling, so only the main hand opens the
		// screen.
		if(hand == EnumHand.OFF_HAND){ return super.func_77659_a(stack, world, player, hand); }
		
		// openGui runs only when world.field_72995_K is false, and it passes the player's block
		// position as the x, y, z arguments.
		if(!world.field_72995_K)
		{
			FMLNetworkHandler.openGui(player, MachinePowerCraft.mod, R.Gui.GUI_BACKPACK, world,
					player.func_180425_c().func_177958_n(), player.func_180425_c().func_177956_o(), player.func_180425_c().func_177952_p());
		}
		
		// FAIL is returned on every main-hand path, including right after the screen was opened.
		return new ActionResult(EnumActionResult.FAIL, stack);
	}
}
