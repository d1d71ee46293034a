/*
 * Client screen for a handheld radio item kept in one hotbar slot. It edits the item's Channel,
 * records microphone audio into its Sound tag, plays that back, broadcasts it as a packet, clears
 * it, or opens the sync-mode screen. Each change to the item's tag is applied to the local stack
 * and also sent to the server as a whole-tag packet for the same slot. Recording, playback and
 * upload each run on their own thread and report progress only through three static flags. The
 * background pass reads those flags each frame to enable or disable the action buttons.
 */
package valnevia.machpcraft.client.gui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import valnevia.common.utils.MicrophoneSetup;
import valnevia.machpcraft.cfg.Config;
import valnevia.machpcraft.client.UVs;
import valnevia.machpcraft.client.gui.container.ContainerEmpty;
import valnevia.machpcraft.common.util.ColorUtil;
import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.net.pkt.PacketSetItemDataTag;
import valnevia.machpcraft.net.pkt.PacketWalkeyTalkey;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.lwjgl.input.Keyboard;

public class GuiWalkeyTalkey extends GuiContainer
{
	public static final ResourceLocation guiTX = new ResourceLocation("machpcraft", "textures/gui/walkeytalkey.png");
	
	private GuiButton rec;
	private GuiButton play;
	private GuiButton upload;
	private GuiButton forget;
	private GuiButton golive;
	
	private GuiTextField channel;
	/**
	 * Hotbar index taken once, at construction; every later read and write in this screen targets
	 * this slot.
	 */
	public int slot;
	
	/**
	 * These flags are static, so a worker thread started from an earlier instance of the screen
	 * still blocks the buttons after the screen is reopened, until the thread clears its flag.
	 */
	public static boolean isRecording = false;
	public static boolean isPlaying = false;
	public static boolean isUploading = false;
	
	public GuiWalkeyTalkey()
	{
		super(new ContainerEmpty());
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		slot = player.field_71071_by.field_70461_c;
		
		// The panel is 176 by 81 pixels, the same region copied from the texture in the background
		// pass.
		field_146999_f = 176;
		field_147000_g = 81;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		// The x given here is replaced below once the width is known, centring the 100 px field:
		// (176 - 100) / 2 puts its left edge at guiLeft + 38.
		channel = new GuiTextField(0, field_146289_q, 0, field_147009_r + 42, 100, 13);
		channel.func_146203_f(15);
		channel.field_146209_f = field_147003_i + (field_146999_f - channel.field_146218_h) / 2;
		
		ItemStack stack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
		
		// The field is prefilled only when the item already carries a Channel entry; otherwise it
		// starts empty.
		if(stack != null && stack.func_77942_o() && stack.func_77978_p().func_74764_b("Channel"))
			channel.func_146180_a(stack.func_77978_p().func_74779_i("Channel"));
		
		String set = ColorUtil.format(I18n.func_74838_a("gui.machpcraft:walkeytalkey.set"));
		
		GuiButton setButton;
		field_146292_n.add(setButton = new GuiButton(0, 0, field_147009_r + field_147000_g, set));
		// Width is the text width plus 10 px. The button is then centred and shifted 8 px right,
		// so a 30 px label gives width 40 and x = guiLeft + 68 + 8.
		setButton.field_146120_f = field_146289_q.func_78256_a(set) + 10;
		setButton.field_146128_h = field_147003_i + (field_146999_f - setButton.field_146120_f) / 2 + 8;
		// The button starts at the panel's bottom edge (top + 81) and is raised by its own height
		// plus 4, so with height 20 it sits at top + 57, inside the panel.
		setButton.field_146129_i -= setButton.field_146121_g + 4;
		
		field_146292_n.add(rec = new GuiButton(1, field_147003_i + 7, field_147009_r + 4, ""));
		field_146292_n.add(play = new GuiButton(2, field_147003_i + 7, field_147009_r + 28, ""));
		field_146292_n.add(upload = new GuiButton(3, field_147003_i + 7, field_147009_r + 52, ""));
		
		// Width is set to the default height, which makes these icon buttons square.
		rec.field_146120_f = rec.field_146121_g;
		play.field_146120_f = play.field_146121_g;
		upload.field_146120_f = upload.field_146121_g;
		
		// Clear sits 4 px right of the upload button and go-live toward the right half; with
		// height 20 they land at guiLeft + 31 and guiLeft + 140, both at top + 57.
		field_146292_n.add(forget = new GuiButton(4, field_147003_i + 7 + upload.field_146121_g + 4, field_147009_r + 57, ""));
		field_146292_n.add(golive = new GuiButton(5, field_147003_i + field_146999_f / 2 + upload.field_146121_g + 32, field_147009_r + 57, ""));
		
		forget.field_146120_f = forget.field_146121_g;
		golive.field_146120_f = golive.field_146121_g;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int x, int y)
	{
		// Any throwable is discarded, so a failure only skips the rest of this pass for the frame.
		try
		{
			field_146297_k.func_110434_K().func_110577_a(guiTX);
			func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
			channel.func_146194_f();
			
			ItemStack stack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
			
			// Clear is usable only while the item holds a Sound entry.
			if(forget != null)
			{
				if(stack != null && stack.func_77942_o() && stack.func_77978_p().func_74764_b("Sound"))
					forget.field_146124_l = true;
				else
					forget.field_146124_l = false;
			}
			
			// Record needs all three workers idle. Play and upload also need a stored Sound, using
			// the clear button's state as that test.
			rec.field_146124_l = (!isRecording && !isPlaying && !isUploading);
			play.field_146124_l = (!isRecording && !isPlaying && !isUploading && forget != null && forget.field_146124_l);
			upload.field_146124_l = play.field_146124_l;
			
			// When SyncMode is set on the item it overrides the above and disables all three audio
			// buttons; clear and go-live keep their state.
			if(stack != null && stack.func_77942_o() && stack.func_77978_p().func_74767_n("SyncMode"))
			{
				rec.field_146124_l = false;
				play.field_146124_l = false;
				upload.field_146124_l = false;
			}
		}catch(Throwable err){}
	}
	
	@Override
	protected void func_146979_b(int x, int y)
	{
		try
		{
			// Icons use panel-relative coordinates because this foreground pass is drawn offset by
			// guiLeft and guiTop; each icon is inset 2 px inside its button.
			UVs.startRecord.render(rec.field_146128_h - field_147003_i + 2, rec.field_146129_i - field_147009_r + 2, rec.field_146120_f - 4, rec.field_146121_g - 4);
			UVs.startPlayback.render(play.field_146128_h - field_147003_i + 2, play.field_146129_i - field_147009_r + 2, play.field_146120_f - 4, play.field_146121_g - 4);
			UVs.post.render(upload.field_146128_h - field_147003_i + 2, upload.field_146129_i - field_147009_r + 2, upload.field_146120_f - 4, upload.field_146121_g - 4);
			UVs.cross.render(forget.field_146128_h - field_147003_i + 2, forget.field_146129_i - field_147009_r + 2, forget.field_146120_f - 4, forget.field_146121_g - 4);
			UVs.star.render(golive.field_146128_h - field_147003_i + 2, golive.field_146129_i - field_147009_r + 2, golive.field_146120_f - 4, golive.field_146121_g - 4);
			
			// Tooltips appear only for a hovered button that is enabled, with the mouse position
			// converted to panel-relative coordinates.
			if(rec.func_146115_a() && rec.field_146124_l)
				this.func_146283_a(Arrays.asList(new String[]{ColorUtil.format(I18n.func_74838_a("gui.machpcraft:walkeytalkey.rec"))}), x - field_147003_i, y - field_147009_r);
			if(play.func_146115_a() && play.field_146124_l)
				this.func_146283_a(Arrays.asList(new String[]{ColorUtil.format(I18n.func_74838_a("gui.machpcraft:walkeytalkey.play"))}), x - field_147003_i, y - field_147009_r);
			if(upload.func_146115_a() && upload.field_146124_l)
				this.func_146283_a(Arrays.asList(new String[]{ColorUtil.format(I18n.func_74838_a("gui.machpcraft:walkeytalkey.upload"))}), x - field_147003_i, y - field_147009_r);
			if(forget.func_146115_a() && forget.field_146124_l)
				this.func_146283_a(Arrays.asList(new String[]{ColorUtil.format(I18n.func_74838_a("gui.machpcraft:walkeytalkey.clear"))}), x - field_147003_i, y - field_147009_r);
			if(golive.func_146115_a() && golive.field_146124_l)
				this.func_146283_a(Arrays.asList(new String[]{ColorUtil.format(I18n.func_74838_a("gui.machpcraft:walkeytalkey.golive"))}), x - field_147003_i, y - field_147009_r);
		}catch(Throwable err){}
	}
	
	@Override
	protected void func_146284_a(GuiButton btn)
	{
		if(btn.field_146127_k == 0)
			setChannel();
		if(btn.field_146127_k == 1)
			startRecording();
		if(btn.field_146127_k == 2)
			startPlayback();
		if(btn.field_146127_k == 3)
			startUpload();
		// Clear removes only the Sound entry, keeping Channel and SyncMode, and then sends the
		// whole tag.
		if(btn.field_146127_k == 4)
		{
			ItemStack stack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
			
			if(stack != null)
			{
				NBTTagCompound data = stack.func_77978_p();
				// A stack with no tag gets a new empty compound, so the removal and the packet
				// always have a tag to work on.
				if(data == null) stack.func_77982_d(data = new NBTTagCompound());
				
				data.func_82580_o("Sound");
				
				PacketSetItemDataTag pkt = new PacketSetItemDataTag();
				pkt.setData(Minecraft.func_71410_x().field_71439_g, slot, data);
				MPCNetwork.getLineByNumber(0).sendToServer(pkt);
				
				stack.func_77982_d(data);
			}
		}
		if(btn.field_146127_k == 5) field_146297_k.func_147108_a(new GuiWalkeyTalkeySyncMode());
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Keys go to the channel field first. Shortcuts and the default key handling run only when
		// the field did not take the key, so typing R into a focused field does not start a
		// recording.
		if(!channel.func_146201_a(typedChar, keyCode))
		{
			// Keyboard shortcuts for the action buttons
			if(keyCode == Keyboard.KEY_R && rec.field_146124_l) func_146284_a(rec);
			if(keyCode == Keyboard.KEY_P && play.field_146124_l) func_146284_a(play);
			if(keyCode == Keyboard.KEY_B && upload.field_146124_l) func_146284_a(upload);
			if(keyCode == Keyboard.KEY_C && forget.field_146124_l) func_146284_a(forget);
			super.func_73869_a(typedChar, keyCode);
		}
	}
	
	@Override
	protected void func_73864_a(int x, int y, int mouseButton) throws IOException
	{
		// The click is passed to the field so that clicking on it gives it focus.
		channel.func_146192_a(x, y, mouseButton);
		super.func_73864_a(x, y, mouseButton);
	}
	
	/**
	 * Stores the field's text as Channel, even when the text is empty, then syncs the full tag for
	 * this slot; an empty slot changes nothing.
	 */
	private void setChannel()
	{
		ItemStack stack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
		
		if(stack != null)
		{
			NBTTagCompound data = stack.func_77978_p();
			if(data == null) stack.func_77982_d(data = new NBTTagCompound());
			
			data.func_74778_a("Channel", channel.func_146179_b());
			
			PacketSetItemDataTag pkt = new PacketSetItemDataTag();
			pkt.setData(Minecraft.func_71410_x().field_71439_g, slot, data);
			MPCNetwork.getLineByNumber(0).sendToServer(pkt);
			
			stack.func_77982_d(data);
		}
	}
	
	private void startRecording()
	{
		// Set before the thread starts, so a second press before the next frame finds it set.
		isRecording = true;
		// The capture blocks this worker, not the render thread, until captureMic returns;
		// Config.wtBytes is passed as its size argument.
		new Thread()
		{
			@Override
			public void run()
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				MicrophoneSetup.captureMic(out, Config.wtBytes, false);
				byte[] data = out.toByteArray();
				
				ItemStack stack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
				// If the slot is empty, the Sound goes into a fresh compound that is still sent to
				// the server, and nothing is stored locally.
				NBTTagCompound itemData = stack != null ? stack.func_77978_p() : new NBTTagCompound();
				if(itemData == null) stack.func_77982_d(itemData = new NBTTagCompound());
				
				// A new recording overwrites any earlier Sound bytes.
				itemData.func_74773_a("Sound", data);
				
				PacketSetItemDataTag pkt = new PacketSetItemDataTag();
				pkt.setData(Minecraft.func_71410_x().field_71439_g, slot, itemData);
				MPCNetwork.getLineByNumber(0).sendToServer(pkt);
				
				if(stack != null) stack.func_77982_d(itemData);
				
				// The flag is cleared last, so the buttons re-enable only after the packet has
				// been sent.
				isRecording = false;
			}
		}.start();
	}
	
	private void startPlayback()
	{
		// Plays the slot's stored Sound on this worker; isPlaying stays true until playMic
		// returns.
		new Thread()
		{
			@Override
			public void run()
			{
				isPlaying = true;
				ItemStack stack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
				
				if(stack != null && stack.func_77942_o())
				{
					ByteArrayInputStream inputStream = new ByteArrayInputStream(stack.func_77978_p().func_74770_j("Sound"));
					MicrophoneSetup.playMic(inputStream);
				}
				
				isPlaying = false;
			}
		}.start();
	}
	
	private void startUpload()
	{
		// Sends the stored Sound with the item's Channel and fills exclude from the local player.
		// Nothing is sent when the slot is empty or the item has no Sound.
		new Thread()
		{
			@Override
			public void run()
			{
				isUploading = true;
				ItemStack stack = Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70301_a(slot);
				NBTTagCompound nbt = stack == null ? null : stack.func_77978_p();
				
				if(nbt != null && nbt.func_74764_b("Sound"))
				{
					PacketWalkeyTalkey pkt = new PacketWalkeyTalkey();
					pkt.sound = nbt.func_74770_j("Sound");
					pkt.channel = nbt.func_74779_i("Channel");
					pkt.exclude = Minecraft.func_71410_x().field_71439_g.func_70005_c_();
					MPCNetwork.getLineByNumber(0).sendToServer(pkt);
				}
				
				isUploading = false;
			}
		}.start();
	}
}
