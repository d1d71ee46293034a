/*
 * Draws the laser machine's container screen and handles clicks on it. The screen has a background
 * with a vertical energy gauge and a 64x64 colour well tinted with the tile's current colour.
 * Clicking the well with hoverStack, the stack read from the player's inventory, changes the
 * colour. A dye is consumed and mixed in, a water container resets the colour to white, and four
 * gem items mix in fixed colours. Each change is sent to the server as a packet rather than
 * written to the tile here. The mechanical book lists the possible colours as a tooltip and in
 * chat, and blend averages two colours channel by channel.
 */
package valnevia.machpcraft.client.gui;

import java.io.IOException;
import java.util.Arrays;

import valnevia.machpcraft.api.util.DyeUtil;
import valnevia.machpcraft.client.gui.container.ContainerLaser;
import valnevia.machpcraft.common.tiles.TileLaser;
import valnevia.machpcraft.common.util.ChatUtil;
import valnevia.machpcraft.common.util.ColorUtil;
import valnevia.machpcraft.init.ModItems;
import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketSetItemStack;
import valnevia.machpcraft.net.pkt.PacketSetLaserColor;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

public class GuiLaser extends GuiContainer
{
	/**
	 * energyStored, CAPACITY and color are read from this tile on every frame. Colour changes are
	 * only sent to the server, so the displayed values follow whatever state the tile holds on
	 * this side.
	 */
	public final TileLaser tile;
	
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/gui_machine.png");
	public static ResourceLocation widgets = new ResourceLocation("machpcraft", "textures/gui/widgets.png");
	
	public GuiLaser(EntityPlayer player, TileLaser tile)
	{
		super(new ContainerLaser(player, tile));
		this.tile = tile;
		// Sets the panel size to 176 by 166, used by the background blit; the width also centres
		// the title.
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
		// barY is the gauge's bottom edge (top 8 plus height 65). With half the capacity stored,
		// the origin moves up 32.5 and the 65-pixel strip is scaled by 0.5, so the fill runs from
		// 32.5 above the bottom down to the bottom. With nothing stored the scale is 0 and no fill
		// shows.
		GL11.glTranslatef(barX, barY - (tile.energyStored / (float) tile.CAPACITY) * 65, 0);
		GL11.glScaled(1, (tile.energyStored / (double) tile.CAPACITY), 1);
		this.func_73729_b(0, 0, field_146999_f, 44, 18, 65);
		GL11.glPopMatrix();
		
		// The frame is drawn after the matrix is popped so it keeps its full, unscaled size.
		this.func_73729_b(field_147003_i + 7, field_147009_r + 8, 194, 44, 18, 65);
		
		field_146297_k.func_110434_K().func_110577_a(widgets);
		GL11.glEnable(GL11.GL_BLEND);
		// The base of the colour well is drawn before the tint is set; the overlays below take the
		// laser colour.
		this.func_73729_b(field_147003_i + 64, field_147009_r + 12, 32, 50, 64, 64);
		
		// Unpacks bits 16-23, 8-15 and 0-7 of color as red, green and blue in 0..1; for 0xFF8000
		// this gives 1.0, about 0.502 and 0.
		float red = (float)(this.tile.color >> 16 & 255) / 255.0F;
		float green = (float)(this.tile.color >> 8 & 255) / 255.0F;
		float blue = (float)(this.tile.color >> 0 & 255) / 255.0F;
		GL11.glColor3f(red, green, blue);
		
		this.func_73729_b(field_147003_i + 64, field_147009_r + 12, 96, 50, 64, 64);
		this.func_73729_b(field_147003_i + 64, field_147009_r + 12, 96, 50, 64, 64);
		
		// Resets the tint to white so later drawing in this frame does not inherit the laser
		// colour.
		GL11.glColor3f(1F, 1F, 1F);
		GL11.glDisable(GL11.GL_BLEND);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		field_146289_q.func_175065_a(I18n.func_150826_b("container.inventory"), 8, 75, 0x444444, false);
		String name = I18n.func_74838_a("tile.machpcraft:machinery.laser.name");
		// Centres the title: the panel width minus the text width, halved.
		field_146289_q.func_175065_a(name, (field_146999_f - field_146289_q.func_78256_a(name)) / 2, 3, 0x444444, false);
		
		GL11.glColor3f(1F, 1F, 1F);
		
		// The hover region is the 18 by 65 gauge, x 8 to 25 and y 8 to 72 inside the panel.
		// Coordinates are made panel-relative because this layer draws without the panel offset,
		// as the overlay at 64,12 below shows.
		if(mouseX >= field_147003_i + 8 && mouseY >= field_147009_r + 8 && mouseX < field_147003_i + 26 && mouseY < field_147009_r + 73)
			func_146283_a(Arrays.asList(new String[]{this.tile.energyStored + "/" + this.tile.CAPACITY + " E"}), mouseX - field_147003_i, mouseY - field_147009_r);
		
		ItemStack hoverStack = this.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
		
		if(mouseX >= field_147003_i + 64 && mouseY >= field_147009_r + 12 && mouseX < field_147003_i + 64 + 64 && mouseY < field_147009_r + 12 + 64)
		{
			field_146297_k.func_110434_K().func_110577_a(widgets);
			GL11.glEnable(GL11.GL_BLEND);
			// Hovering the well redraws its overlay in white at half alpha as a highlight.
			GL11.glColor4f(1F, 1F, 1F, 0.5F);
			this.func_73729_b(64, 12, 96, 50, 64, 64);
			GL11.glColor4f(1F, 1F, 1F, 1F);
			GL11.glDisable(GL11.GL_BLEND);
			
			if(hoverStack != null && hoverStack.func_77973_b() == ModItems.mechanical_book)
				func_146283_a(Arrays.asList(ColorUtil.format(I18n.func_74838_a("gui.machpcraft:possible_laser_colors")).split("<br>")), mouseX - field_147003_i, mouseY - field_147009_r);
		}
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException
	{
		// The superclass handles the click first, so hoverStack is read after any slot
		// interaction.
		super.func_73864_a(mouseX, mouseY, button);
		
		ItemStack hoverStack = this.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
		
		if(button == 0 && mouseX >= field_147003_i + 64 && mouseY >= field_147009_r + 12 && mouseX < field_147003_i + 64 + 64 && mouseY < field_147009_r + 12 + 64)
		{
			FluidStack stack = FluidContainerRegistry.getFluidForFilledItem(hoverStack);
			
			if(hoverStack != null && DyeUtil.isDye(hoverStack))
			{
				int color = DyeUtil.getDyeColorInt(hoverStack);
				// One dye is removed from the stack. When the stack empties, the local reference
				// and the inventory field are both cleared, so null is what the second packet
				// sends.
				hoverStack.field_77994_a--;
				if(hoverStack.field_77994_a < 1)
				{
					hoverStack = null;
					field_146297_k.field_71439_g.field_71071_by.func_70437_b(null);
				}
				// The new colour is the average of the current colour and the dye's colour.
				MPCNetwork.getLineByNumber(0).sendToServer(new PacketSetLaserColor().setData(tile, blend(tile.color, color)));
				MPCNetwork.getLineByNumber(0).sendToServer(new PacketSetItemStack().setData(field_146297_k.field_71439_g, hoverStack));
			} else if(stack != null && stack.getFluid().getName().toLowerCase().contains("water"))
			{
				this.field_146297_k.func_147118_V().func_147682_a(new PositionedSoundRecord(stack.getFluid().getEmptySound(), SoundCategory.PLAYERS, 8, 1.0F, tile.func_174877_v()));
				
				// A container of any fluid whose name contains "water" plays its empty sound at
				// the tile and resets the colour to white, without using up the item.
				MPCNetwork.getLineByNumber(0).sendToServer(new PacketSetLaserColor().setData(tile, 0xFFFFFF));
			}
			
			// Checked separately from the dye and water branch. Each gem blends its fixed colour
			// into the current one and is not consumed.
			if(hoverStack != null && hoverStack.func_77973_b() == ModItems.amethyst)
			{
				MPCNetwork.getLineByNumber(0).sendToServer(new PacketSetLaserColor().setData(tile, blend(tile.color, 0xBD17C4)));
			} else if(hoverStack != null && hoverStack.func_77973_b() == ModItems.ruby)
			{
				MPCNetwork.getLineByNumber(0).sendToServer(new PacketSetLaserColor().setData(tile, blend(tile.color, 0xC42D17)));
			} else if(hoverStack != null && hoverStack.func_77973_b() == ModItems.sapphire)
			{
				MPCNetwork.getLineByNumber(0).sendToServer(new PacketSetLaserColor().setData(tile, blend(tile.color, 0x1746C4)));
			} else if(hoverStack != null && hoverStack.func_77973_b() == ModItems.topaz)
			{
				MPCNetwork.getLineByNumber(0).sendToServer(new PacketSetLaserColor().setData(tile, blend(tile.color, 0xC48F17)));
			} else if(hoverStack != null && hoverStack.func_77973_b() == ModItems.mechanical_book)
			{
				// The localised colour list is split on "<br>" into lines, the same text the hover
				// tooltip shows.
				ChatUtil.sendNoSpamClient(ColorUtil.format(I18n.func_74838_a("gui.machpcraft:possible_laser_colors")).split("<br>"));
			}
		}
	}
	
	/** Mixes two ARGB colors half and half, channel by channel. */
	public static int blend(int colorA, int colorB)
	{
		float ratio = 0.5F;
		float iRatio = 1f - ratio;
		
	    int aA = (colorA >> 24 & 0xff);
	    int aR = ((colorA & 0xff0000) >> 16);
	    int aG = ((colorA & 0xff00) >> 8);
	    int aB = (colorA & 0xff);
	
	    int bA = (colorB >> 24 & 0xff);
	    int bR = ((colorB & 0xff0000) >> 16);
	    int bG = ((colorB & 0xff00) >> 8);
	    int bB = (colorB & 0xff);
	
	    // Both ratios are 0.5, and each half is truncated before summing. So blend(0xFFFFFF,
	    // 0x000000) gives 127 per channel, 0x7F7F7F, with alpha 0 because both inputs have alpha
	    // 0.
	    int A = (int)(aA * iRatio) + (int)(bA * ratio);
	    int R = (int)(aR * iRatio) + (int)(bR * ratio);
	    int G = (int)(aG * iRatio) + (int)(bG * ratio);
	    int B = (int)(aB * iRatio) + (int)(bB * ratio);
	
	    // Each channel is at most 255, so the shifts never spill into a neighbouring channel; an
	    // alpha of 128 or more makes the int negative.
	    return A << 24 | R << 16 | G << 8 | B;
	}
}
