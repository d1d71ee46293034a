/*
 * Checks data saved in NBT compounds. Both FieldUtil classes, this package's and api.util's, write
 * a Saved object's public fields into a compound and read them back into fresh objects.
 * InventoryNonTile2 reads and writes its slots through the compound it was built with; that test
 * loads the game first through Host.server().
 */
package valnevia.machpcraft.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import valnevia.common.utils.InventoryNonTile2;
import valnevia.machpcraft.Host;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** Data kept in compounds: public fields through both FieldUtils, and an inventory bound to a compound. */
public class SavedDataTest
{
	public static class Saved
	{
		/** Declared first: it cannot be written, and the fields after it still are. */
		public Object other = 3;
		/**
		 * Written under its field name as an int, so it is read back with func_74762_e.
		 */
		public int count = 5;
		public NBTTagCompound data = new NBTTagCompound();
	}
	
	@Test
	public void publicFieldsAreWrittenPastOneThatCannotBeAndCompoundFieldsComeBack()
	{
		Saved saved = new Saved();
		saved.data.func_74768_a("x", 1);
		NBTTagCompound a = new NBTTagCompound(), b = new NBTTagCompound();
		FieldUtil.writeFieldsToNBT(saved, a, false);
		valnevia.machpcraft.api.util.FieldUtil.writeFieldsToNBT(saved, b, false);
		for(NBTTagCompound nbt : new NBTTagCompound[] {a, b})
		{
			assertEquals(5, nbt.func_74762_e("count"));
			assertEquals(1, nbt.func_74775_l("data").func_74762_e("x"));
		}
		// Fresh objects start with an empty data compound, so reading 1 for "x" proves it came
		// from a and b.
		Saved back = new Saved(), back2 = new Saved();
		FieldUtil.readFieldsFromNBT(back, a);
		valnevia.machpcraft.api.util.FieldUtil.readFieldsFromNBT(back2, b);
		assertEquals(1, back.data.func_74762_e("x"));
		assertEquals(1, back2.data.func_74762_e("x"));
	}
	
	@Test
	public void aBoundInventoryKeepsItsSizeAndForgetsAnEmptiedSlot()
	{
		Host.server();
		// Three slots bound to an empty compound; reading from it leaves the size at 3.
		InventoryNonTile2 inv = new InventoryNonTile2(3, new NBTTagCompound());
		inv.readFromNBT();
		assertEquals(3, inv.func_70302_i_());
		inv.func_70299_a(1, new ItemStack(Items.COAL, 2));
		inv.writeToNBT();
		// Clearing slot 1 and writing again must remove the saved coal, or the next read would
		// bring it back.
		inv.func_70299_a(1, null);
		inv.writeToNBT();
		inv.readFromNBT();
		assertNull(inv.func_70301_a(1));
	}
}
