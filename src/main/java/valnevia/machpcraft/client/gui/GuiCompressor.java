/*
 * Compressor screen: GuiMachine draws the shared panel, energy bar and labels, while this class
 * supplies the tile's stored energy and capacity and draws the arrow from the tile's compressTime.
 */
package valnevia.machpcraft.client.gui;

import valnevia.machpcraft.client.gui.container.ContainerCompressor;
import valnevia.machpcraft.common.tiles.TileCompressor;

import net.minecraft.entity.player.EntityPlayer;

public class GuiCompressor extends GuiMachine
{
	public final TileCompressor tile;
	
	public GuiCompressor(EntityPlayer player, TileCompressor tile)
	{
		super(new ContainerCompressor(player, tile), "gui_compressor", "tile.machpcraft:machinery.compressor.name");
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
		// Progress arrow between input and output, growing to the right
		int progress = tile.compressTime * 28 / tile.TOTAL_COMPRESS_TIME;
		// The width is compressTime * 28 / TOTAL_COMPRESS_TIME in integer maths: at a third of the
		// total it truncates to 9 pixels, and the full 28 appears only once compressTime reaches
		// the total.
		this.func_73729_b(field_147003_i + 100, field_147009_r + 35, 176, 14, progress, 13);
	}
}
