/*
 * Draws a teleporter's two-part rotor model and, beneath it, a percentage readout of te.progress
 * over te.progressMax. The rotor's spin angle and vertical bob come from wall-clock time shifted
 * by a hash of the block position, so neighbouring teleporters move out of step, and the spin is
 * scaled by te.FLPS.
 */
package valnevia.machpcraft.client.render.tile;

import java.text.DecimalFormat;

import valnevia.machpcraft.client.render.model.ModelTPRotor;
import valnevia.machpcraft.client.render.model.ModelTPRotor_Base;
import valnevia.machpcraft.common.tiles.teleporter.TileTeleporterMain;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TileRenderTeleporter extends TileEntitySpecialRenderer<TileTeleporterMain>
{
	public ResourceLocation RL_TPRotor_Base = new ResourceLocation("machpcraft", "textures/models/TPRotor_Base.png");
	public ResourceLocation RL_TPRotor = new ResourceLocation("machpcraft", "textures/models/TPRotor.png");
	public ModelBase TPRotor = new ModelTPRotor();
	public ModelBase TPRotorBase = new ModelTPRotor_Base();
	
	@Override
	public void func_180535_a(TileTeleporterMain te, double x, double y, double z, float partialTicks, int destroyStage)
	{
		GL11.glPushMatrix();

		GL11.glTranslated(x + 0.5d, y + 0.5d, z + 0.5d);

		// Block models built on ModelBase are laid out with Y pointing down, so this flip turns
		// them upright.
		GL11.glRotatef(180, 0f, 0f, 1f);

		GL11.glPushMatrix();
		GL11.glTranslated(0.0, -0.4375, 0.0);
		
		this.func_147499_a(RL_TPRotor_Base);
		TPRotorBase.func_78088_a(null, 0f, 0f, -0.1F, 0f, 0f, 0.0625F);
		
		// Position hash offsets the animation phase per teleporter
		long spinPeriod = 12888L;
        // Time modulo 12888 ms divided by 36 gives about 0 to 358 degrees per cycle; FLPS then
        // scales the angle.
        float rotation = ((System.currentTimeMillis() + (te.func_174877_v() + "").hashCode()) % spinPeriod) / 36f;
        
        rotation *= te.FLPS;
        
        long bobPeriod = 30000L;
        
        // Folded like a triangle wave to 0 to 0.5; after the -0.3 shift below, the rotor moves
        // between -0.3 and 0.2.
        float offset = (float) ((System.currentTimeMillis() + (te.func_174877_v() + "").hashCode()) % bobPeriod) / (float) bobPeriod;
        
        if(offset > 0.5f)
        	offset = 1.0f - offset;
        
		GL11.glPopMatrix();
		GL11.glPushMatrix();
		
		GL11.glRotatef(rotation, 0f, 1f, 0f);
		
		GL11.glDisable(GL11.GL_LIGHTING);
		
		GL11.glTranslatef(0, offset - 0.3f, 0);
		
		this.func_147499_a(RL_TPRotor);
		TPRotor.func_78088_a(null, 0f, 0f, -0.1F, 0f, 0f, 0.0625F);
		
		GL11.glPopMatrix();
		
		// The 1e-9 term keeps a progressMax of 0 from dividing by zero; progress 50 of 100 shows
		// "50.00%".
		double progress = (te.progress / (te.progressMax + 1.e-9d)) * 100d;
		
		String percent = new DecimalFormat("#0.00").format(progress) + "%";
		
		// Subtracting the text width over 100 shifts longer strings further left.
		GL11.glTranslatef(-1.5f - (field_147501_a.func_147548_a().func_78256_a(percent) / 100f) + 0.2f, -0.45f, 0.3f);
		
		GL11.glRotatef(90f, -1f, 0f, 0f);
		// A Z scale of 0 flattens the text into the plane it is drawn in.
		GL11.glScalef(0.05f, 0.05f, 0);
		
		field_147501_a.func_147548_a().func_78276_b(percent, 18, -16, 0);
		
		GL11.glEnable(GL11.GL_LIGHTING);
		
		GL11.glPopMatrix();
	}
}
