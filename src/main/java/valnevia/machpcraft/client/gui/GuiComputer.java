package valnevia.machpcraft.client.gui;

import java.io.IOException;

import valnevia.machpcraft.api.computer.ComputerScriptParser;
import valnevia.machpcraft.common.tiles.TileComputer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Computer console. The left pane holds the tile's 19 interactive lines the player types into,
 * selLine being the cursor line; the right pane shows the tile's 19 console lines. Run parses the
 * typed lines into a script the tile executes every tick. The screen works on the tile itself (the
 * client sees the server's world), so nothing is sent.
 */
public class GuiComputer extends GuiScreen
{
	public static ResourceLocation gui = new ResourceLocation("machpcraft", "textures/gui/gui_computer.png");
	
	/** Name the typed script is kept under in the tile's SCRIPTS; running again replaces it. */
	public static final String SCRIPT_NAME = "interactive";
	
	public final TileComputer tile;
	
	protected int xSize;
	protected int ySize;
	protected int guiLeft;
	protected int guiTop;
	
	private int lineHeight = 9;
	private float textScale = 0.75F;
	private int paneWidth = 118;
	
	public GuiComputer(TileComputer tile)
	{
		this.tile = tile;
		this.xSize = 256;
		this.ySize = 208;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Recomputed on each init, so the console stays centred after a resize.
		guiLeft = (this.field_146294_l - this.xSize) / 2;
		guiTop = (this.field_146295_m - this.ySize) / 2;
		
		// Id 0 is the id func_146284_a checks for to run the script.
		GuiButton run = new GuiButton(0, guiLeft + 8, guiTop + ySize - 24, "Run");
		run.field_146120_f = 50;
		field_146292_n.add(run);
	}
	
	@Override
	public boolean func_73868_f()
	{
		return false;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		
		field_146297_k.func_110434_K().func_110577_a(gui);
		this.func_73729_b(guiLeft, guiTop, 0, 0, xSize, ySize);
		
		// The cursor line is always drawn, so its underscore shows even when empty; other empty
		// lines are skipped.
		for(int i = 0; i < tile.interactive.length; i++)
		{
			// The cursor line ends with an underscore
			if(i == tile.selLine)
				drawLine(line(i) + "_", guiLeft + 8, i, 0xFFFFFF);
			else if(!line(i).isEmpty())
				drawLine(line(i), guiLeft + 8, i, 0xAAAAAA);
		}
		
		for(int i = 0; i < tile.console.length; i++)
		{
			if(tile.console[i] != null)
				drawLine(tile.console[i], guiLeft + 130, i, 0x55FF55);
		}
		
		GL11.glColor3f(1F, 1F, 1F);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	/** Draws one pane line, scaled down to fit 19 lines beside each other. */
	private void drawLine(String text, int x, int i, int color)
	{
		GL11.glPushMatrix();
		// Lines are 9 pixels apart, so 19 lines take 171 pixels from guiTop + 8.
		GL11.glTranslatef(x, guiTop + 8 + i * lineHeight, 0);
		GL11.glScalef(textScale, textScale, 1F);
		field_146289_q.func_175065_a(text, 0, 0, color, false);
		GL11.glPopMatrix();
	}
	
	/** The interactive line at i, empty when never typed. */
	private String line(int i)
	{
		return tile.interactive[i] == null ? "" : tile.interactive[i];
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Read before the key is handled; every branch works on the cursor line as it was.
		String ln = line(tile.selLine);
		
		// Only Escape goes to the parent handler; every other key stays in the console.
		if(keyCode == Keyboard.KEY_ESCAPE)
		{
			super.func_73869_a(typedChar, keyCode);
		}
		else if(keyCode == Keyboard.KEY_UP)
		{
			if(tile.selLine > 0) tile.selLine--;
		}
		else if(keyCode == Keyboard.KEY_DOWN || keyCode == Keyboard.KEY_RETURN)
		{
			// Return moves down without splitting the line and stops at the last line.
			if(tile.selLine < tile.interactive.length - 1) tile.selLine++;
		}
		else if(keyCode == Keyboard.KEY_BACK)
		{
			// Deletes the last character, or steps back to the line above when this one is empty
			if(!ln.isEmpty())
				tile.interactive[tile.selLine] = ln.substring(0, ln.length() - 1);
			else if(tile.selLine > 0)
				tile.selLine--;
		}
		else if(typedChar >= ' ' && typedChar != 127)
		{
			// Typing stops at the pane's edge
			if(field_146289_q.func_78256_a(ln + typedChar + "_") * textScale <= paneWidth)
				tile.interactive[tile.selLine] = ln + typedChar;
		}
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		
		// A click on the left pane puts the cursor on that line
		if(mouseButton == 0 && mouseX >= guiLeft + 8 && mouseX < guiLeft + 8 + paneWidth && mouseY >= guiTop + 8)
		{
			int i = (mouseY - guiTop - 8) / lineHeight;
			// Clicks below the last line leave the cursor where it is.
			if(i < tile.interactive.length) tile.selLine = i;
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton btn)
	{
		if(btn.field_146127_k == 0)
			run();
	}
	
	/** Parses the typed lines, one task per line, into the tile's SCRIPTS. */
	private void run()
	{
		// Empty lines are kept, so the 19 lines give 19 newlines and tasks keep their pane
		// positions.
		String code = "";
		
		for(int i = 0; i < tile.interactive.length; i++)
			code += line(i) + "\n";
		
		// Replaces any earlier script kept under the same name.
		tile.SCRIPTS.put(SCRIPT_NAME, ComputerScriptParser.parse(code));
	}
}
