/*
 * A solar panel variant that keeps BlockSolarPanel's behaviour, replaces the name that
 * BlockSolarPanel's constructor set, and creates a TileLunarPanel.
 */
package valnevia.machpcraft.common.blocks.machinery;

import valnevia.machpcraft.common.tiles.TileLunarPanel;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockLunarPanel extends BlockSolarPanel
{
	public BlockLunarPanel()
	{
		super();
		func_149663_c("machinery.lunar_panel");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileLunarPanel();
	}
}
