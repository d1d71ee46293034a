package valnevia.machpcraft.client.gui;

import java.util.Arrays;

import valnevia.machpcraft.client.gui.container.ContainerNuclearReactor;
import valnevia.machpcraft.common.tiles.TileNuclearReactor;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.lwjgl.opengl.GL11;

/**
 * Reactor screen: the 12 by 5 grid on top, energy (top) and temperature (bottom) bars on the
 * left, the player's inventory below the grid.
 */
public class GuiNuclearReactor extends GuiContainer
{
	public final TileNuclearReactor tile;
	
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/gui_nuclear_reactor.png");
	
	public GuiNuclearReactor(EntityPlayer player, TileNuclearReactor tile)
	{
		super(new ContainerNuclearReactor(player, tile));
		this.tile = tile;
		// The grid spans 32 to 248, the hotbar ends at 185
		this.field_146999_f = 256;
		this.field_147000_g = 192;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		field_146297_k.func_110434_K().func_110577_a(gui);
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		
		// Energy bar, scaled vertically by the stored fraction
		GL11.glPushMatrix();
		float barX = field_147003_i + 7;
		float barY = field_147009_r + 8 + 65;
		// Same scaling as the machine bar, with the fill taken from texture row 192.
		GL11.glTranslatef(barX, barY - (tile.energyStored / (float) tile.CAPACITY) * 65, 0);
		GL11.glScaled(1, (tile.energyStored / (double) tile.CAPACITY), 1);
		this.func_73729_b(0, 0, 0, 192, 18, 65);
		GL11.glPopMatrix();
		
		this.func_73729_b(field_147003_i + 7, field_147009_r + 8, 18, 192, 18, 65);
		
		// Temperature bar below the extra slot, by the fraction of the explosion temperature
		float heat = Math.max(0F, Math.min(1F, tile.temperature / tile.MAXIMAL_TEMPERATURE));
		GL11.glPushMatrix();
		GL11.glTranslatef(field_147003_i + 7, field_147009_r + 109 + 65 - heat * 65, 0);
		GL11.glScaled(1, heat, 1);
		this.func_73729_b(0, 0, 36, 192, 18, 65);
		GL11.glPopMatrix();
		
		// The temperature frame reuses the energy frame's texture and is drawn over the fill.
		this.func_73729_b(field_147003_i + 7, field_147009_r + 109, 18, 192, 18, 65);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// Both labels share the line between the grid and the player's inventory
		field_146289_q.func_175065_a(I18n.func_150826_b("container.inventory"), 38, 99, 0x444444, false);
		String name = I18n.func_74838_a("tile.machpcraft:machinery.nuclear_reactor.name");
		// Right aligned, ending 8 pixels from the window's right edge.
		field_146289_q.func_175065_a(name, field_146999_f - 8 - field_146289_q.func_78256_a(name), 99, 0x444444, false);
		
		GL11.glColor3f(1F, 1F, 1F);
		
		if(mouseX >= field_147003_i + 8 && mouseY >= field_147009_r + 8 && mouseX < field_147003_i + 26 && mouseY < field_147009_r + 73)
			func_146283_a(Arrays.asList(new String[]{this.tile.energyStored + "/" + this.tile.CAPACITY + " E"}), mouseX - field_147003_i, mouseY - field_147009_r);
		
		// Matches the temperature bar, 109 to 174, one pixel inside on x.
		if(mouseX >= field_147003_i + 8 && mouseY >= field_147009_r + 109 && mouseX < field_147003_i + 26 && mouseY < field_147009_r + 174)
			func_146283_a(Arrays.asList(new String[]{TileNuclearReactor.heatFormat.format(this.tile.temperature) + "/" + TileNuclearReactor.heatFormat.format(this.tile.MAXIMAL_TEMPERATURE) + " \u00B0C"}), mouseX - field_147003_i, mouseY - field_147009_r);
	}
}
