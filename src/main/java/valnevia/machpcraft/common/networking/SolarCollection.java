/*
 * Pools energy for a group of solar panels and caps it by their combined maximum generation.
 * generatePower adds what each panel still in the world produces to STORED, and CAPACITY is the
 * sum of those panels' maximum generation. merge joins two collections and points every panel's
 * solar field at the one that remains, and die unlinks them. forPos gives the group's bounding box
 * relative to a position. Only the owner panel writes and reads STORED and CAPACITY, through flush
 * and load.
 */
package valnevia.machpcraft.common.networking;

import java.util.HashSet;
import java.util.Set;

import valnevia.machpcraft.common.tiles.TileSolarPanel;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SolarCollection
{
	public BlockPos BBstart;
	public BlockPos BBend;
	public final Set<TileSolarPanel> solars = new HashSet<TileSolarPanel>();
	public int STORED;
	public int CAPACITY;
	public TileSolarPanel owner;
	public boolean isDead = false;
	public World worldObj;

	public boolean isDead()
	{
		return isDead;
	}

	/**
	 * Marks the collection dead and clears each member's solar link, but keeps the panel set
	 * itself.
	 */
	public void die()
	{
		isDead = true;

		for(TileSolarPanel sp : solars.toArray(new TileSolarPanel[0]))
			sp.solar = null;
	}

	public void addPanel(TileSolarPanel panel)
	{
		solars.add(panel);
	}

	/**
	 * Example: panels producing 3 and 5, each with maximum generation 10, give CAPACITY 20, so
	 * STORED 15 becomes 23 and is capped to 20. If any panel fails the world check, every panel is
	 * unlinked and CAPACITY becomes 0, so STORED is capped to 0 as well.
	 */
	public void generatePower()
	{
		long totalPower = 0;
		CAPACITY = 0;

		for(TileSolarPanel t : solars.toArray(new TileSolarPanel[0]))
		{
			if(worldObj.func_175625_s(t.func_174877_v()) == t)
			{
				totalPower += Math.max(0, t.getEnergyProduced());
				CAPACITY += t.getMaxGen();
			}
			else
			{
				// A panel is no longer in the world: dissolve the whole collection
				for(TileSolarPanel sp : solars.toArray(new TileSolarPanel[0]))
					sp.solar = null;

				solars.clear();
				CAPACITY = 0;
				break;
			}
		}

		totalPower = Math.max(0, totalPower);
		STORED += totalPower;
		if(STORED > CAPACITY) STORED = CAPACITY;
	}

	public void merge(SolarCollection other, boolean kill, boolean setOtherOwner, boolean reversed)
	{
		if(reversed)
		{
			other.merge(this, kill, setOtherOwner, false);
			return;
		}

		solars.addAll(other.solars);
		// other is killed before its panels are relinked, because die nulls their solar fields and
		// would undo the relinking if it ran later. generatePower then recomputes CAPACITY from
		// the merged panels and caps the summed STORED.
		if(kill) other.die();
		if(setOtherOwner) owner = other.owner;

		for(TileSolarPanel sp : other.solars.toArray(new TileSolarPanel[0]))
			sp.solar = this;

		CAPACITY = solars.size();
		STORED += other.STORED;
		
		generatePower();
	}

	public void updateCollection(TileSolarPanel from)
	{
		// Only the owner panel's update makes the group generate, so other members calling this
		// add nothing.
		if(from == owner)
			generatePower();
	}

	public void flush(NBTTagCompound tag, TileSolarPanel from)
	{
		// Only the owner writes the group's totals, so the values appear once rather than in every
		// member's tag.
		if(owner == from)
		{
			tag.func_74768_a("EStored", STORED);
			tag.func_74768_a("ECapacity", CAPACITY);
		}
	}

	public void load(NBTTagCompound tag, TileSolarPanel from)
	{
		if(owner == from)
		{
			STORED = tag.func_74762_e("EStored");
			CAPACITY = tag.func_74762_e("ECapacity");
		}
	}

	/**
	 * Returns the bounding box of all panels relative to pos; generatePower runs first so panels
	 * no longer in the world are dropped, and STORED is put back, so asking for the box makes no
	 * power.
	 */
	public AxisAlignedBB forPos(BlockPos pos)
	{
		int stored = STORED;
		generatePower();
		STORED = stored;

		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;
		int minZ = Integer.MAX_VALUE;

		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		int maxZ = Integer.MIN_VALUE;

		for(TileSolarPanel t : solars.toArray(new TileSolarPanel[0]))
		{
			minX = Math.min(minX, t.func_174877_v().func_177958_n());
			minY = Math.min(minY, t.func_174877_v().func_177956_o());
			minZ = Math.min(minZ, t.func_174877_v().func_177952_p());
			// The maxima add 1 so the box covers each block's whole cube. Example: panels at x 4
			// and 6, seen from x 5, give an x range of -1 to 2.
			maxX = Math.max(maxX, t.func_174877_v().func_177958_n()+1);
			maxY = Math.max(maxY, t.func_174877_v().func_177956_o()+1);
			maxZ = Math.max(maxZ, t.func_174877_v().func_177952_p()+1);
		}

		try
		{
			minX -= pos.func_177958_n();
			minY -= pos.func_177956_o();
			minZ -= pos.func_177952_p();

			maxX -= pos.func_177958_n();
			maxY -= pos.func_177956_o();
			maxZ -= pos.func_177952_p();

			return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
		}
		catch(Throwable err)
		{
			return new AxisAlignedBB(0, 0, 0, 1, 1, 1);
		}
	}
}
