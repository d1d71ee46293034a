// Stand-in for Minecraft 1.9.4 (host): the client: its player, world, screen, renderers and sounds.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Single player: the client's world is the server's one World and its player is the server's
 * player (the host sets both). There is no window: screens get a fixed size, the mouse sits at
 * (0, 0), and a frame (renderFrame) calls the tile renderers and the HUD, then draws the screen.
 */
public class Minecraft
{
	private static Minecraft theMinecraft;
	
	public EntityPlayer field_71439_g; // thePlayer
	public World field_71441_e; // theWorld
	public GuiScreen field_71462_r; // currentScreen
	public final TextureManager field_71446_o = new TextureManager(); // renderEngine
	public final ParticleManager field_71452_i = new ParticleManager(); // effectRenderer
	public final GameSettings field_71474_y = new GameSettings(); // gameSettings
	public final GuiIngame field_71456_v = new GuiIngame(); // ingameGUI
	public final FontRenderer fontRendererObj = new FontRenderer();
	private final SoundHandler soundHandler = new SoundHandler();
	private final RenderItem renderItem = new RenderItem();
	private final TextureMap textureMapBlocks = new TextureMap();
	
	/** Window size in pixels; screens get it divided by guiScale. */
	public int displayWidth = 854;
	public int displayHeight = 480;
	public int guiScale = 2;
	
	public static synchronized Minecraft func_71410_x() // getMinecraft
	{
		if(theMinecraft == null) theMinecraft = new Minecraft();
		return theMinecraft;
	}
	
	/** addScheduledTask: the one game thread here runs the client's tasks with the integrated server's. */
	public void func_152344_a(Runnable task)
	{
		// This returns no future, unlike Minecraft's, which also runs the task at once on the game
		// thread.
		Main.server.func_152344_a(task);
	}
	
	public TextureManager func_110434_K() // getTextureManager
	{
		return field_71446_o;
	}
	
	public SoundHandler func_147118_V() // getSoundHandler
	{
		return soundHandler;
	}
	
	public RenderItem func_175599_af() // getRenderItem
	{
		return renderItem;
	}
	
	public TextureMap func_147117_R() // getTextureMapBlocks
	{
		return textureMapBlocks;
	}
	
	/**
	 * Closes the current screen (its onGuiClosed runs) and shows the new one, sized to the window
	 * and initialised; null leaves no screen open.
	 */
	public void func_147108_a(GuiScreen screen) // displayGuiScreen
	{
		// Unlike Minecraft, this posts no GuiOpenEvent, and on null it neither opens the main menu
		// without a world nor calls setIngameFocus.
		if(field_71462_r != null) field_71462_r.onGuiClosed();
		field_71462_r = screen;
		
		if(screen != null)
			screen.setWorldAndResolution(this, displayWidth / guiScale, displayHeight / guiScale);
	}
	
	/** Gives the input back to the game (the caller has closed the screen); no input to give here. */
	public void func_71381_h() // setIngameFocus
	{
	}
	
	/**
	 * One frame: the camera is put at the player, every tile of the world with a renderer bound is
	 * rendered relative to it, the overlay's ALL pass is posted (RenderGameOverlayEvent.Post, the
	 * HUD), then the open screen is drawn with the mouse at (0, 0).
	 * Returns how many tiles were rendered.
	 */
	public int renderFrame(float partialTicks)
	{
		int rendered = 0;
		
		if(field_71439_g != null)
		{
			TileEntityRendererDispatcher.field_147554_b = field_71439_g.field_70165_t;
			TileEntityRendererDispatcher.field_147555_c = field_71439_g.field_70163_u;
			TileEntityRendererDispatcher.field_147552_d = field_71439_g.field_70161_v;
		}
		
		if(field_71441_e != null)
		{
			for(TileEntity te : field_71441_e.getLoadedTileEntities())
				if(TileEntityRendererDispatcher.field_147556_a.renderTileEntity(te, partialTicks)) rendered++;
		}
		
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(partialTicks, RenderGameOverlayEvent.ElementType.ALL));
		
		if(field_71462_r != null) field_71462_r.func_73863_a(0, 0, partialTicks);
		
		return rendered;
	}
}
