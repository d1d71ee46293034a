/*
 * Describes one stack travelling through pipe blocks toward a target block and slot, tracked by
 * fractional world coordinates. Each tick tries facings in the order given by
 * DistanceUtil.sortByDistance and moves the item one twentieth of a block for the first facing
 * whose tile is in the allowed set. Once the item's block is the target, the stack is placed into
 * the target slot if it fits. writeToNBT and readTaskFromNBT store and restore the same fields,
 * and the world has to be supplied on load.
 */
package valnevia.machpcraft.common.tiles.ipipe;

import java.util.Set;

import valnevia.machpcraft.api.util.DistanceUtil;
import valnevia.machpcraft.common.util.ItemStackUtil;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemTask
{
	/**
	 * Set to null once delivered; die in ItemNetwork drops only tasks where this is still
	 * non-null.
	 */
	public ItemStack transfered;
	public BlockPos targetPos;
	public World worldObj;
	public double currentX;
	public double currentY;
	public double currentZ;
	/**
	 * Index of the slot in the target inventory that receives the stack.
	 */
	public int slot;
	public ItemTask(World world, ItemStack transfered, BlockPos target, double currentX, double currentY, double currentZ, int slot)
	{
		this.transfered = transfered;
		targetPos = target;
		this.currentX = currentX;
		this.currentY = currentY;
		this.currentZ = currentZ;
		worldObj = world;
		this.slot = slot;
	}
	/**
	 * Used only by readTaskFromNBT, which fills every field itself.
	 */
	private ItemTask()
	{
	}
	public double getAbstractX()
	{
		// Fraction within the block, found by subtracting the int cast. For 2.3 this gives 0.3,
		// while for -2.3 the cast truncates to -2 and gives -0.3.
		return currentX-(int)currentX;
	}
	public double getAbstractY()
	{
		return currentY-(int)currentY;
	}
	public double getAbstractZ()
	{
		return currentZ-(int)currentZ;
	}
	public void tick(Set<? extends TileEntity> allowed)
	{
		// The block holding the current position, used both to look up tiles and to test arrival.
		BlockPos current = new BlockPos(currentX, currentY, currentZ);
		EnumFacing[] recomended = DistanceUtil.sortByDistance(targetPos, current);
		for(EnumFacing f : recomended)
		{
			if(f != null)
			{
				double xMove = f.func_176734_d().func_82601_c() / 20d;
				double yMove = f.func_176734_d().func_96559_d() / 20d;
				double zMove = f.func_176734_d().func_82599_e() / 20d;
				// the item is inside the centre section of its block
				boolean isInCore = false;
				// The centre window spans 3/8 to 5/8 on every axis, so at 0.05 per step an item
				// crossing it spends about five ticks inside. While inside, the tile looked up is
				// the neighbour along the step direction instead of the current block.
				if(getAbstractX() >= 3/8d && getAbstractX() <= 5/8d && getAbstractY() >= 3/8d && getAbstractY() <= 5/8d && getAbstractZ() >= 3/8d && getAbstractZ() <= 5/8d)
					isInCore = true;
				TileEntity tile = worldObj.func_175625_s(isInCore ? current.func_177972_a(f.func_176734_d()) : current);
				if(tile != null)
				{
					// Delivery needs the current block to equal targetPos and the tile that was
					// looked up to be an IInventory.
					if(current.func_177958_n() == targetPos.func_177958_n() && current.func_177956_o() == targetPos.func_177956_o() && current.func_177952_p() == targetPos.func_177952_p() && tile instanceof IInventory)
					{
						IInventory inv = (IInventory)tile;
						ItemStack had = inv.func_70301_a(slot);
						// The carried stack joins an equal stack in the target slot when it fits;
						// otherwise it is kept.
						if(transfered != null && (had == null || (ItemStackUtil.itemsEqual(had, transfered) && had.field_77994_a + transfered.field_77994_a <= had.func_77976_d())))
						{
							// Example: 20 already in the slot and 30 carried give a carried count
							// of 50, and that stack replaces the one in the slot.
							if(had != null)
								transfered.field_77994_a += had.field_77994_a;
							inv.func_70299_a(slot, transfered);
							transfered = null;
							System.out.println("Done!");
						}
					}
					System.out.println(isInCore + " " + currentX + " | " + currentY + " | " + currentZ + " (" + current + ") " + targetPos);
					BlockPos tp = tile != null ? tile.func_174877_v() : null;
					// The first facing in the sorted order whose tile is in allowed wins and moves
					// the item one step. If no facing qualifies, the position stays put for this
					// tick.
					if(allowed.contains(tile))
					{
						currentX += xMove;
						currentY += yMove;
						currentZ += zMove;
						return;
					}
				}
			}
		}
	}
	/**
	 * The item and target keys are written only when their values are non-null; the position and
	 * slot are always written.
	 */
	public void writeToNBT(NBTTagCompound nbt)
	{
		if(transfered != null)
		{
			NBTTagCompound stack = new NBTTagCompound();
			transfered.func_77955_b(stack);
			nbt.func_74782_a("Item", stack);
		}
		if(targetPos != null)
		{
			nbt.func_74768_a("targetX", targetPos.func_177958_n());
			nbt.func_74768_a("targetY", targetPos.func_177956_o());
			nbt.func_74768_a("targetZ", targetPos.func_177952_p());
		}
		nbt.func_74780_a("currentX", currentX);
		nbt.func_74780_a("currentY", currentY);
		nbt.func_74780_a("currentZ", currentZ);
		nbt.func_74768_a("Slot", slot);
	}
	/**
	 * Missing integer keys read back as 0. Returns null when the loaded stack, target or world is
	 * null, so callers must skip such tasks.
	 */
	public static ItemTask readTaskFromNBT(NBTTagCompound nbt, World world)
	{
		ItemTask task = new ItemTask();
		task.transfered = ItemStack.func_77949_a(nbt.func_74775_l("Item"));
		task.targetPos = new BlockPos(nbt.func_74762_e("targetX"), nbt.func_74762_e("targetY"), nbt.func_74762_e("targetZ"));
		task.currentX = nbt.func_74769_h("currentX");
		task.currentY = nbt.func_74769_h("currentY");
		task.currentZ = nbt.func_74769_h("currentZ");
		task.worldObj = world;
		task.slot = nbt.func_74762_e("Slot");
		if(task.targetPos == null || task.transfered == null || task.worldObj == null)
			task = null;
		return task;
	}
}
