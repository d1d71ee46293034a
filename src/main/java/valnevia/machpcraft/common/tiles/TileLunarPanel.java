/*
 * Subclass of TileSolarPanel with its own texture path and its own getSunProduction, which
 * computes output from func_72929_e folded into [0, π]; the other methods defer to the parent.
 */
package valnevia.machpcraft.common.tiles;

import net.minecraft.util.math.MathHelper;

public class TileLunarPanel extends TileSolarPanel
{
	@Override
	public String getConnectionResource()
	{
		return "machpcraft:blocks/machinery/lunar_panel1";
	}

	@Override
	public int getMaxGen()
	{
		return super.getMaxGen();
	}

	@Override
	public int getSunProduction()
	{
		float multiplicator = 1.5f;
		float displacement = 1.2f;
		
		float angle = field_145850_b.func_72929_e(1.0f);
		
		// Angles above π are mirrored, so for example 4.0 becomes about 2.28.
		if(angle > Math.PI) angle = (float) (Math.PI * 2 - angle);
		
		return Math.round(getMaxGen() * multiplicator * (1 - MathHelper.func_76134_b(angle / displacement) - 0.75f));
	}
	
	@Override
	public void updateEntity()
	{
		super.updateEntity();
	}
}
