/*
 * Static helpers that give the EnumFacing values missing from a set, and that store a BlockPos as
 * posX, posY and posZ integers in an NBT compound, either directly or in a named child compound.
 */
package valnevia.machpcraft.common.util;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class FacingUtil
{
	public static EnumFacing[] invertCollection(Collection<EnumFacing> facings)
	{
		// The length assumes facings holds no duplicates; the result keeps the order of values().
		EnumFacing[] newArray = new EnumFacing[EnumFacing.values().length - facings.size()];
		int pointer = 0;
		for(EnumFacing f : EnumFacing.values())
		{
			if(!facings.contains(f))
			{
				newArray[pointer] = f;
				++pointer;
			}
		}
		return newArray;
	}
	
	public static EnumFacing[] invertArray(EnumFacing... facings)
	{
		return invertCollection(Arrays.asList(facings));
	}
	
	public static void saveBlockPosToNBT(BlockPos pos, NBTTagCompound nbt)
	{
		// A null pos leaves the compound unchanged.
		if(pos == null) return;
		nbt.func_74768_a("posX", pos.func_177958_n());
		nbt.func_74768_a("posY", pos.func_177956_o());
		nbt.func_74768_a("posZ", pos.func_177952_p());
	}
	
	public static BlockPos loadBlockPosFromNBT(NBTTagCompound nbt)
	{
		// Returns null unless all three coordinate keys pass this check.
		if(nbt.func_74764_b("posX") && nbt.func_74764_b("posY") && nbt.func_74764_b("posZ"))
		{
			return new BlockPos(nbt.func_74762_e("posX"), nbt.func_74762_e("posY"), nbt.func_74762_e("posZ"));
		}
		return null;
	}
	
	public static void saveBlockPosToNBTAsTag(BlockPos pos, NBTTagCompound nbt, String name)
	{
		// The child under name is read, filled with the coordinates and stored back under the same
		// name.
		NBTTagCompound posNBT = nbt.func_74775_l(name);
		saveBlockPosToNBT(pos, posNBT);
		nbt.func_74782_a(name, posNBT);
	}
	
	public static BlockPos loadBlockPosFromNBTAsTag(NBTTagCompound nbt, String name)
	{
		return loadBlockPosFromNBT(nbt.func_74775_l(name));
	}
}
