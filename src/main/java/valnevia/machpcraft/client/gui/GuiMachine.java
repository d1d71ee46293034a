package valnevia.machpcraft.client.gui;

import java.util.Arrays;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.lwjgl.opengl.GL11;

/**
 * A powered machine's screen: its texture, the energy bar on the left with its stored/capacity
 * hover text, the title centred on top and the inventory label above the player's inventory.
 */
public abstract class GuiMachine extends GuiContainer
{
	private final ResourceLocation gui;
	private final String name;
	
	public GuiMachine(Container container, String texture, String name)
	{
		super(container);
		// Takes a bare name: "gui_compressor" becomes machpcraft:textures/gui/gui_compressor.png.
		this.gui = new ResourceLocation("machpcraft", "textures/gui/" + texture + ".png");
		this.name = name;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}
	
	/** Energy stored in the machine's tile, and its capacity. */
	protected abstract int energy();
	
	protected abstract int capacity();
	
	/** The machine's own part, drawn over the background and energy bar. */
	protected abstract void drawProgress();
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		field_146297_k.func_110434_K().func_110577_a(gui);
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		
		// Energy bar, scaled vertically by the stored fraction
		GL11.glPushMatrix();
		float barX = field_147003_i + 7;
		float barY = field_147009_r + 8 + 65;
		// Shifted down by the empty part so the scaled bar keeps its bottom at barY. Half full
		// starts 32.5 below the top and is 32.5 high.
		GL11.glTranslatef(barX, barY - (energy() / (float) capacity()) * 65, 0);
		GL11.glScaled(1, (energy() / (double) capacity()), 1);
		this.func_73729_b(0, 0, field_146999_f, 44, 18, 65);
		GL11.glPopMatrix();
		
		// The frame is drawn after the fill so it lies over it.
		this.func_73729_b(field_147003_i + 7, field_147009_r + 8, 194, 44, 18, 65);
		// Last, so the machine's own part lies over the bar and background.
		drawProgress();
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		field_146289_q.func_175065_a(I18n.func_150826_b("container.inventory"), 8, 75, 0x444444, false);
		String title = I18n.func_74838_a(name);
		field_146289_q.func_175065_a(title, (field_146999_f - field_146289_q.func_78256_a(title)) / 2, 3, 0x444444, false);
		
		GL11.glColor3f(1F, 1F, 1F);
		
		// The box runs one pixel inside the bar drawn at 7. The tooltip position is made relative
		// to the window, like the labels.
		if(mouseX >= field_147003_i + 8 && mouseY >= field_147009_r + 8 && mouseX < field_147003_i + 26 && mouseY < field_147009_r + 73)
			func_146283_a(Arrays.asList(new String[]{energy() + "/" + capacity() + " E"}), mouseX - field_147003_i, mouseY - field_147009_r);
	}
}
