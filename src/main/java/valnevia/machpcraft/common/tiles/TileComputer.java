/*
 * Holds named scripts that run on each tick, a 19-line console fed by info, and per-side redstone
 * levels. Scripts are kept by name in SCRIPTS, saved as their string form and parsed again by
 * ComputerScriptParser on load.
 */
package valnevia.machpcraft.common.tiles;

import java.util.HashMap;
import java.util.Map;

import valnevia.common.utils.CommonTileEntity_MPC;
import valnevia.machpcraft.api.computer.ComputerScript;
import valnevia.machpcraft.api.computer.ComputerScriptParser;
import valnevia.machpcraft.api.computer.IComputer;
import valnevia.machpcraft.common.util.ColorUtil;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileComputer extends CommonTileEntity_MPC implements IComputer
{
	public Map<EnumFacing, Integer> REDSTONE = new HashMap<EnumFacing, Integer>();
	public Map<String, ComputerScript> SCRIPTS = new HashMap<String, ComputerScript>();
	public final String[] console = new String[19], interactive = new String[19];
	public int selLine = 0;

	@Override
	public void info(String data)
	{
		data = ColorUtil.format(data);

		int firstEmpty = -1;

		for(int c = 0; c < console.length; ++c)
			if(console[c] == null || console[c].isEmpty())
			{
				firstEmpty = c;
				break;
			}

		// Console full: scroll every line up by one and append at the bottom
		if(firstEmpty == -1)
		{
			for(int id = 1; id < console.length; ++id)
				console[id-1] = console[id];

			console[console.length-1] = data;
		}
		else
			console[firstEmpty] = data;
	}

	@Override
	public World getWorld()
	{
		return func_145831_w();
	}

	@Override
	public BlockPos getPos()
	{
		return func_174877_v();
	}

	@Override
	public void updateEntity()
	{
		// Loops over a copy of the keys, so the live key set is not iterated while scripts run.
		for(String script : SCRIPTS.keySet().toArray(new String[0]))
			SCRIPTS.get(script).execute(0, this);
	}

	@Override
	public void setEmitsSignalTo(EnumFacing to, int power)
	{
		// The level is kept per side in REDSTONE; then this position's current state is set again
		// with flag 3 and this tile is handed to the world.
		REDSTONE.put(to, power);
		field_145850_b.func_180501_a(field_174879_c, field_145850_b.func_180495_p(field_174879_c), 3);
		field_145850_b.func_175690_a(field_174879_c, this);
	}

	/** What the neighbour on the from side sends towards it. */
	@Override
	public int isReceivingSignalFrom(EnumFacing from)
	{
		return field_145850_b.func_175651_c(field_174879_c.func_177972_a(from), from);
	}

	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		NBTTagList scriptList = nbt.func_150295_c("scripts", 10);

		// Type 10 selects compound entries. Each one is put into the existing map, so only entries
		// with the same name are replaced.
		for(int t = 0; t < scriptList.func_74745_c(); ++t)
		{
			NBTTagCompound tag = scriptList.func_150305_b(t);
			SCRIPTS.put(tag.func_74779_i("Name"), ComputerScriptParser.parse(tag.func_74779_i("Code")));
		}
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		NBTTagList scriptList = new NBTTagList();

		// Only SCRIPTS is saved; console, REDSTONE and selLine are not.
		for(String name : SCRIPTS.keySet().toArray(new String[0]))
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("Name", name);
			tag.func_74778_a("Code", SCRIPTS.get(name) + "");
			scriptList.func_74742_a(tag);
		}

		nbt.func_74782_a("scripts", scriptList);
	}
}
