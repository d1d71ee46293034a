/*
 * Fuel generator screen: GuiMachine draws the shared panel, energy bar and labels, while this
 * class supplies the tile's energy figures and draws the flame from burnTime and maxBurnTime.
 */
package valnevia.machpcraft.client.gui;

import valnevia.machpcraft.client.gui.container.ContainerFuelGenerator;
import valnevia.machpcraft.common.tiles.TileFuelGenerator;

import net.minecraft.entity.player.EntityPlayer;

public class GuiFuelGenerator extends GuiMachine
{
	public final TileFuelGenerator tile;
	
	public GuiFuelGenerator(EntityPlayer player, TileFuelGenerator tile)
	{
		super(new ContainerFuelGenerator(player, tile), "gui_fuel_generator", "tile.machpcraft:machinery.fuel_generator.name");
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
		// Flame above the fuel slot, burning down from the top as burnTime runs out
		if(tile.maxBurnTime > 0)
		{
			// The maxBurnTime check keeps this from dividing by zero; with a quarter of
			// maxBurnTime left, 14 / 4 truncates to 3 pixels.
			int flame = tile.burnTime * 14 / tile.maxBurnTime;
			// Screen y and texture row both start 14 - flame down, so the drawn part stays
			// anchored at the flame's bottom; with flame 3 it covers panel rows 27 to 29.
			this.func_73729_b(field_147003_i + 139, field_147009_r + 16 + 14 - flame, 176, 14 - flame, 14, flame);
		}
	}
}
