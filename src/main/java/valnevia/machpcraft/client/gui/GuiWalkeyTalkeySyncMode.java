/*
 * Small centred screen that switches the radio item in the selected hotbar slot into or out of
 * sync mode. Start sets the item's SyncMode flag, syncs the tag to the server and starts
 * WalkeytalkeyData with the stack; stop halts WalkeytalkeyData and then clears the flag. Which
 * button is usable follows WalkeytalkeyData.isRunning() each frame, and Escape goes back to the
 * main radio screen.
 */
package valnevia.machpcraft.client.gui;

import java.io.IOException;

import valnevia.machpcraft.client.UVs;
import valnevia.machpcraft.client.walkeytalkey.WalkeytalkeyData;
import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketSetItemDataTag;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiWalkeyTalkeySyncMode extends GuiScreen
{
	private GuiButton start;
	private GuiButton stop;
	
	/**
	 * The panel is 116 by 41 pixels, matching the texture region drawn each frame.
	 */
	protected int xSize = 116;
	protected int ySize = 41;
	protected int guiLeft;
	protected int guiTop;
	
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/walkeytalkey_syncmode.png");
	
	@Override
	public void func_73866_w_()
	{
		// Centres the panel; for example, a screen 427 wide gives guiLeft = (427 - 116) / 2 = 155.
		guiLeft = (field_146294_l - xSize) / 2;
		guiTop = (field_146295_m - ySize) / 2;
		
		field_146292_n.add(start = new GuiButton(0, guiLeft + 24, guiTop + 10, ""));
		// Stop is placed two button heights plus 8 px to the right of start; with height 20, start
		// sits at guiLeft + 24 and stop at guiLeft + 72.
		field_146292_n.add(stop = new GuiButton(1, guiLeft + 24 + start.field_146121_g * 2 + 8, guiTop + 10, ""));
		
		start.field_146120_f = start.field_146121_g;
		stop.field_146120_f = stop.field_146121_g;
	}
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
	
	@Override
	public void func_73863_a(int x, int y, float partialTicks)
	{
		// Recomputed from the current screen size on every frame.
		guiLeft = (field_146294_l - xSize) / 2;
		guiTop = (field_146295_m - ySize) / 2;
		
		// Exactly one of start and stop is enabled at any time.
		start.field_146124_l = !WalkeytalkeyData.isRunning();
		stop.field_146124_l = !start.field_146124_l;
		
		this.func_146276_q_();
		GlStateManager.func_179101_C();
		RenderHelper.func_74518_a();
		GlStateManager.func_179140_f();
		GlStateManager.func_179097_i();
		field_146297_k.field_71446_o.func_110577_a(gui);
		this.func_73729_b(guiLeft, guiTop, 0, 0, xSize, ySize);
		super.func_73863_a(x, y, partialTicks);
		
		// The colour is reset before the icons so that earlier GL state does not tint them.
		GL11.glColor3d(1, 1, 1);
		
		// Icons use absolute button positions here, since this screen's draw pass has no panel
		// offset.
		UVs.sm_start.render(start.field_146128_h + 2, start.field_146129_i + 2, start.field_146120_f - 4, start.field_146121_g - 4);
		UVs.sm_stop.render(stop.field_146128_h + 2, stop.field_146129_i + 2, stop.field_146120_f - 4, stop.field_146121_g - 4);
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Only Escape is handled, and it reopens the main radio screen; every other key is
		// ignored.
		if(keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(new GuiWalkeyTalkey());
	}
	
	@Override
	protected void func_146284_a(GuiButton btn) throws IOException
	{
		if(btn.field_146127_k == 0)
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			// Reads the currently selected hotbar slot at the moment of the click.
			int slot = player.field_71071_by.field_70461_c;
			
			ItemStack stack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
			
			if(stack != null)
			{
				NBTTagCompound data = stack.func_77978_p();
				if(data == null) stack.func_77982_d(data = new NBTTagCompound());
				
				data.func_74757_a("SyncMode", true);
				
				PacketSetItemDataTag pkt = new PacketSetItemDataTag();
				pkt.setData(Minecraft.func_71410_x().field_71439_g, slot, data);
				MPCNetwork.getLineByNumber(0).sendToServer(pkt);
				
				stack.func_77982_d(data);
			}
			
			// Runs even when the slot is empty, in which case the stack passed is null.
			WalkeytalkeyData.start(stack);
		}
		if(btn.field_146127_k == 1)
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			int slot = player.field_71071_by.field_70461_c;
			
			// The run is stopped before the SyncMode flag is cleared, and it is stopped even when
			// the slot is empty.
			WalkeytalkeyData.stop();
			
			ItemStack stack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
			
			if(stack != null)
			{
				NBTTagCompound data = stack.func_77978_p();
				if(data == null) stack.func_77982_d(data = new NBTTagCompound());
				
				data.func_74757_a("SyncMode", false);
				
				PacketSetItemDataTag pkt = new PacketSetItemDataTag();
				pkt.setData(Minecraft.func_71410_x().field_71439_g, slot, data);
				MPCNetwork.getLineByNumber(0).sendToServer(pkt);
				
				stack.func_77982_d(data);
			}
		}
	}
}
