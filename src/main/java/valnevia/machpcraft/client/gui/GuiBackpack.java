/*
 * Backpack screen on a ContainerBackpack for the given player: the background draws the panel
 * texture at the panel's corner, and the foreground adds the translated backpack title and the
 * inventory label.
 */
package valnevia.machpcraft.client.gui;

import valnevia.machpcraft.client.gui.container.ContainerBackpack;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

/**
 * Backpack screen: the 27 backpack slots above the player's inventory.
 */
public class GuiBackpack extends GuiContainer
{
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/gui_backpack.png");
	
	public GuiBackpack(EntityPlayer player)
	{
		super(new ContainerBackpack(player));
		// The background passes this width and height to its draw call, so the texture is drawn
		// from 0,0 over exactly this area.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		field_146297_k.func_110434_K().func_110577_a(gui);
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// Label positions carry no panel offset, unlike the background draw.
		field_146289_q.func_175065_a(I18n.func_74838_a("item.machpcraft:backpack.name"), 8, 5, 0x444444, false);
		field_146289_q.func_175065_a(I18n.func_150826_b("container.inventory"), 8, 73, 0x444444, false);
	}
}
