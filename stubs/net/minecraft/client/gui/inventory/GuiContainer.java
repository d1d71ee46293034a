// Stand-in for Minecraft 1.9.4 (host): a screen over a container: its panel, slots and slot clicks.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

/**
 * The panel (xSize by ySize) is centred on the screen. A click on a slot is a slot click on the
 * screen's container (shift held: quick move). The player's inventory and the machine are the
 * same objects the server side uses, so the click changes them directly.
 */
public abstract class GuiContainer extends GuiScreen
{
	public int field_146999_f = 176; // xSize
	public int field_147000_g = 166; // ySize
	public Container inventorySlots;
	public int field_147003_i; // guiLeft
	public int field_147009_r; // guiTop
	
	/** The server side's container for this screen: the player's open container when it was shown. */
	private Container serverContainer;
	
	public GuiContainer(Container container)
	{
		this.inventorySlots = container;
	}
	
	@Override
	public void setWorldAndResolution(Minecraft mc, int width, int height)
	{
		if(serverContainer == null && mc.field_71439_g != null) serverContainer = mc.field_71439_g.field_71070_bA;
		super.setWorldAndResolution(mc, width, height);
	}
	
	/** Centres the panel. */
	@Override
	public void func_73866_w_() // initGui
	{
		super.func_73866_w_();
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}
	
	/** Background layer, buttons, the slots' stacks, foreground layer, the hovered stack's tooltip. */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) // drawScreen
	{
		func_146276_q_();
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		
		for(Slot slot : inventorySlots.field_75151_b)
		{
			ItemStack stack = slot.func_75211_c();
			if(stack != null) field_146297_k.func_175599_af().func_180450_b(stack, field_147003_i + slot.xDisplayPosition, field_147009_r + slot.yDisplayPosition);
		}
		
		func_146979_b(mouseX, mouseY);
		
		EntityPlayer player = field_146297_k.field_71439_g;
		Slot hovered = getSlotAt(mouseX, mouseY);
		
		if(player != null && hovered != null && hovered.func_75211_c() != null && player.field_71071_by.func_70445_o() == null)
			func_146283_a(hovered.func_75211_c().func_82840_a(player, field_146297_k.field_71474_y.field_82882_x), mouseX, mouseY);
	}
	
	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY); // drawGuiContainerBackgroundLayer
	
	/** Drawn relative to the panel's corner. */
	protected void func_146979_b(int mouseX, int mouseY) // drawGuiContainerForegroundLayer
	{
	}
	
	/** The slot whose 16 by 16 square (with a pixel around it) is under the mouse, or null. */
	public Slot getSlotAt(int mouseX, int mouseY)
	{
		int x = mouseX - field_147003_i;
		int y = mouseY - field_147009_r;
		
		for(Slot slot : inventorySlots.field_75151_b)
		{
			if(x >= slot.xDisplayPosition - 1 && x < slot.xDisplayPosition + 17 && y >= slot.yDisplayPosition - 1 && y < slot.yDisplayPosition + 17)
				return slot;
		}
		
		return null;
	}
	
	/** Buttons first; then a left or right click on a slot clicks it (shift held: quick move). */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException // mouseClicked
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		
		Slot slot = getSlotAt(mouseX, mouseY);
		EntityPlayer player = field_146297_k.field_71439_g;
		
		if(slot != null && player != null && (mouseButton == 0 || mouseButton == 1))
			inventorySlots.slotClick(slot.slotNumber, mouseButton, func_146272_n() ? ClickType.QUICK_MOVE : ClickType.PICKUP, player);
	}
	
	/** Escape or the inventory key (E) closes the screen. */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException // keyTyped
	{
		if(keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_E)
			field_146297_k.func_147108_a(null);
	}
	
	/**
	 * Closes the server side's container first (if it is still the player's open one), then this
	 * screen's own, so what was clicked here is what a closing container (such as the backpack's,
	 * saving into its stack) writes last.
	 */
	@Override
	public void onGuiClosed()
	{
		EntityPlayer player = field_146297_k == null ? null : field_146297_k.field_71439_g;
		
		if(player != null)
		{
			if(serverContainer != null && serverContainer != inventorySlots && player.field_71070_bA == serverContainer)
				player.closeContainer();
			inventorySlots.func_75134_a(player);
		}
	}
	
	/** Clicks the slot with this number in the container (shift as held on the Keyboard). */
	public void simulateSlotClick(int slotNumber, int mouseButton)
	{
		Slot slot = inventorySlots.func_75139_a(slotNumber);
		simulateClick(field_147003_i + slot.xDisplayPosition + 8, field_147009_r + slot.yDisplayPosition + 8, mouseButton);
	}
}
