package valnevia.machpcraft.client.gui;

import java.util.Arrays;

import valnevia.machpcraft.client.gui.container.ContainerMachineAssembler;
import valnevia.machpcraft.common.tiles.TileMachineAssembler;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.lwjgl.opengl.GL11;

public class GuiMachineAssembler extends GuiContainer
{
	public final TileMachineAssembler tile;
	
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/gui_machine_assembler.png");
	
	public GuiMachineAssembler(EntityPlayer player, TileMachineAssembler tile)
	{
		super(new ContainerMachineAssembler(player, tile));
		this.tile = tile;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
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
		GL11.glTranslatef(barX, barY - (tile.energyStored / (float) tile.CAPACITY) * 65, 0);
		GL11.glScaled(1, (tile.energyStored / (double) tile.CAPACITY), 1);
		this.func_73729_b(0, 0, field_146999_f, 44, 18, 65);
		GL11.glPopMatrix();
		
		this.func_73729_b(field_147003_i + 7, field_147009_r + 8, 194, 44, 18, 65);
		
		// Assembly progress between grid and output: the energy drawn so far for the matched
		// recipe, filling upwards
		if(tile.recipe != null && tile.recipe.getEnergyUsed() > 0)
		{
			int progress = Math.min(65, tile.consumedEnergy * 65 / tile.recipe.getEnergyUsed());
			this.func_73729_b(field_147003_i + 106, field_147009_r + 7 + 65 - progress, 212, 44 + 65 - progress, 18, progress);
		}
		this.func_73729_b(field_147003_i + 106, field_147009_r + 7, 194, 44, 18, 65);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		field_146289_q.func_175065_a(I18n.func_150826_b("container.inventory"), 8, 75, 0x444444, false);
		String name = I18n.func_74838_a("tile.machpcraft:machinery.machine_assembler.name");
		field_146289_q.func_175065_a(name, (field_146999_f - field_146289_q.func_78256_a(name)) / 2, 3, 0x444444, false);
		
		GL11.glColor3f(1F, 1F, 1F);
		
		if(mouseX >= field_147003_i + 8 && mouseY >= field_147009_r + 8 && mouseX < field_147003_i + 26 && mouseY < field_147009_r + 73)
			func_146283_a(Arrays.asList(new String[]{this.tile.energyStored + "/" + this.tile.CAPACITY + " E"}), mouseX - field_147003_i, mouseY - field_147009_r);
	}
}
