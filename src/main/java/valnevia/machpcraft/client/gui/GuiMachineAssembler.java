/*
 * Machine assembler screen: GuiMachine draws the shared panel, energy bar and labels, while this
 * class supplies the tile's energy figures and draws a column showing how much of the matched
 * recipe's energy has been consumed.
 */
package valnevia.machpcraft.client.gui;

import valnevia.machpcraft.client.gui.container.ContainerMachineAssembler;
import valnevia.machpcraft.common.tiles.TileMachineAssembler;

import net.minecraft.entity.player.EntityPlayer;

public class GuiMachineAssembler extends GuiMachine
{
	public final TileMachineAssembler tile;
	
	public GuiMachineAssembler(EntityPlayer player, TileMachineAssembler tile)
	{
		super(new ContainerMachineAssembler(player, tile), "gui_machine_assembler", "tile.machpcraft:machinery.machine_assembler.name");
		this.tile = tile;
	}
	
	@Override
	protected int energy()
	{
		return tile.energyStored;
	}
	
	@Override
	protected int capacity()
	{
		return tile.CAPACITY;
	}
	
	@Override
	protected void drawProgress()
	{
		// Assembly progress between grid and output: the energy drawn so far for the matched
		// recipe, filling upwards
		if(tile.recipe != null && tile.recipe.getEnergyUsed() > 0)
		{
			// Reached only with a matched recipe that needs energy, so the division never meets
			// zero. With 300 of 1200 consumed the fill is 16 pixels; Math.min holds it at 65 once
			// consumedEnergy passes getEnergyUsed().
			int progress = Math.min(65, tile.consumedEnergy * 65 / tile.recipe.getEnergyUsed());
			this.func_73729_b(field_147003_i + 106, field_147009_r + 7 + 65 - progress, 212, 44 + 65 - progress, 18, progress);
		}
		// Drawn after the fill and with or without a recipe, this 18 by 65 region from texture
		// 194,44 overlays the column, the same region GuiMachine lays over its energy bar.
		this.func_73729_b(field_147003_i + 106, field_147009_r + 7, 194, 44, 18, 65);
	}
}
