/*
 * Electric furnace screen: GuiMachine draws the shared panel, energy bar and labels, while this
 * class supplies the tile's energy figures and draws the cooking bar from cookTime.
 */
package valnevia.machpcraft.client.gui;

import valnevia.machpcraft.client.gui.container.ContainerElectricFurnace;
import valnevia.machpcraft.common.tiles.TileElectricFurnace;

import net.minecraft.entity.player.EntityPlayer;

public class GuiElectricFurnace extends GuiMachine
{
	public final TileElectricFurnace tile;
	
	public GuiElectricFurnace(EntityPlayer player, TileElectricFurnace tile)
	{
		super(new ContainerElectricFurnace(player, tile), "gui_electric_furnace", "tile.machpcraft:machinery.electric_furnace.name");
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
		// Cooking progress between input and output, growing to the right
		int progress = tile.cookTime * 14 / tile.TOTAL_COOK_TIME;
		// The product truncates: at three quarters of TOTAL_COOK_TIME the bar is 10 of 14 pixels
		// wide, cut from texture column 176, row 0.
		this.func_73729_b(field_147003_i + 100, field_147009_r + 35, 176, 0, progress, 14);
	}
}
