/*
 * Forge entry point that runs the mod through its loading phases. Pre-init stores the ASM table,
 * finds plugins, loads the config and registers items, blocks and sounds. Init registers the GUI
 * handler, ore generation, event listeners, recipes and networking. Post-init adds the mechanical
 * book categories and fetches remote update data. Server start registers a command and keeps the
 * server reference. In each phase the discovered plugins run after the mod's own work. The class
 * also defines a creative tab whose icon cycles through its items.
 */
package valnevia.machpcraft;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import valnevia.machpcraft.api.core.IMPCPlugin;
import valnevia.machpcraft.api.mechbook.MechanicalBookRegistry;
import valnevia.machpcraft.cfg.Config;
import valnevia.machpcraft.common.ItemStackPreps;
import valnevia.machpcraft.common.Oregen;
import valnevia.machpcraft.common.command.CommandListWalkeytalkey;
import valnevia.machpcraft.common.util.AnnotatedInstanceUtil;
import valnevia.machpcraft.common.util.ColorUtil;
import valnevia.machpcraft.common.walkeytalkey.WalkeyEvents;
import valnevia.machpcraft.init.ModBlocks;
import valnevia.machpcraft.init.ModComputer;
import valnevia.machpcraft.init.ModItems;
import valnevia.machpcraft.init.ModRecipes;
import valnevia.machpcraft.init.ModSounds;
import valnevia.machpcraft.intr.builtin.LegendaryHammerEvents;
import valnevia.machpcraft.intr.builtin.MPCRuntime;
import valnevia.machpcraft.intr.playerstats.PSIntegr;
import valnevia.machpcraft.mechbook.MBCategoryBases;
import valnevia.machpcraft.mechbook.MBCategoryElectricity;
import valnevia.machpcraft.mechbook.MBCategoryHitech;
import valnevia.machpcraft.net.MPCNetwork;
import valnevia.machpcraft.reference.R;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.versioning.ComparableVersion;

@Mod(guiFactory="valnevia.machpcraft.cfg.ConfigGuiFactory",modid="machpcraft",name="Machine Power Craft",version="1.1.6", acceptedMinecraftVersions = "[1.9.4]")
public class MachinePowerCraft
{
	public static ASMDataTable table;
	public static List<IMPCPlugin> plugins;
	
	public static final CreativeTabs tab = new CreativeTabs("machpcraft")
	{
		// tick counts icon requests since the last advance, and index is the position of the stack
		// currently shown.
		private int tick = 0;
		private int index = 0;
		
		@Override
		public ItemStack func_151244_d()
		{
			List<ItemStack> items = new ArrayList<>();
			// The tab's stacks are collected again on every call, so the rotation follows the
			// current contents of the tab.
			func_78018_a(items);
			// The post-increment means the check first passes when tick is 151, so index advances
			// once every 152 calls before tick restarts at 0.
			if(tick++ > 150)
			{
				tick = 0;
				index++;
			}
			// Wraps back to the first stack once index runs past the end of the list, for example
			// after the last of five stacks.
			if(index >= items.size())
				index = 0;
			return items.get(index);
		}
		
		// The icon item is taken from the rotating stack, so each call here also moves the
		// rotation counter on.
		@Override
		public Item func_78016_d()
		{
			return func_151244_d().func_77973_b();
		}
	};
	
	@SidedProxy(modId="machpcraft",clientSide="valnevia.machpcraft.client.P",serverSide="valnevia.machpcraft.P")
	public static P proxy;
	@Mod.Instance(value="machpcraft")
	public static MachinePowerCraft mod;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// The ASM table is kept in a static field because plugin discovery and later lookups read
		// it.
		table = event.getAsmData();
		plugins = AnnotatedInstanceUtil.getPlugins(table);
		Config.init(event.getSuggestedConfigurationFile());
		new ModComputer();
		new ModItems();
		new ModBlocks();
		ModSounds.registerSounds_MAIN();
		proxy.preInit();
		// Plugins loop over an array copy of the list, so changes to the list during the loop do
		// not affect it.
		for(IMPCPlugin plugin : plugins.toArray(new IMPCPlugin[0]))
			plugin.preInit();
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		proxy.init();
		// The handler is tied to this mod's instance, so GUIs opened with this mod's ids are
		// routed to GuiFactory.
		NetworkRegistry.INSTANCE.registerGuiHandler(mod, new GuiFactory());
		GameRegistry.registerWorldGenerator(new Oregen(), 0);
		MinecraftForge.EVENT_BUS.register(WalkeyEvents.INSTANCE);
		MinecraftForge.EVENT_BUS.register(new LegendaryHammerEvents());
		new ModRecipes();
		new MPCNetwork();
		for(IMPCPlugin plugin : plugins.toArray(new IMPCPlugin[0]))
			plugin.init();
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		proxy.postInit();
		
		MechanicalBookRegistry.registerCategory(new MBCategoryBases());
		MechanicalBookRegistry.registerCategory(new MBCategoryElectricity());
		MechanicalBookRegistry.registerCategory(new MBCategoryHitech());
		
		// The update check runs in line during post-init. It swallows any failure, so loading goes
		// on without the remote data.
		checkForUpdates();
		for(IMPCPlugin plugin : plugins.toArray(new IMPCPlugin[0]))
			plugin.postInit();
	}
	
	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		ItemStackPreps.refresh();
		event.registerServerCommand(new CommandListWalkeytalkey());
		// Until this runs, getCurrentServer on the proxy returns null.
		P.server = event.getServer();
		for(IMPCPlugin plugin : plugins.toArray(new IMPCPlugin[0]))
			plugin.runtimeAvaliable(MPCRuntime.instance);
	}
	
	/**
	 * Fetches a JSON document with the version, changelog and download link, then a second
	 * plain-text document saved as PLANS. A failure at any step leaves the later fields unchanged
	 * and skips the second fetch. attemptPSConnect still runs, because it is called outside the
	 * try.
	 */
	public static void checkForUpdates()
	{
		try
		{
			URL pastebin = new URL("https://pastebin.com/raw/iA1s0aRD");
			URLConnection connection = pastebin.openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));
			String raw = "";
			for(String line = reader.readLine(); line != null; line = reader.readLine())
				raw += line;
			reader.close();
			
			JSONObject json = (JSONObject) new JSONTokener(raw).nextValue();
			R.Web.MOD_VERSION = json.getString("version");
			// The first line is a localized notice with the version in red. The remote changelog
			// follows, and the whole text is split on "<br>" into separate lines.
			R.Web.MOD_CHANGELOG = ColorUtil.format(I18n.func_74837_a("gui.machpcraft:newveravaliable", ChatFormatting.RED+R.Web.MOD_VERSION) + "<br>" + json.getString("changelog")).split("<br>");
			R.Web.DOWNLOAD_LINK = json.getString("modlink");
			// Shows updates only when the remote version is strictly newer. For example, "1.1.7"
			// gives true and "1.1.6" gives false.
			R.Web.SHOW_UPDATES = new ComparableVersion(R.Web.MOD_VERSION).compareTo(new ComparableVersion("1.1.6")) > 0;
			
			pastebin = new URL("https://pastebin.com/raw/mGKbAt92");
			connection = pastebin.openConnection();
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));
			raw = "";
			for(String line = reader.readLine(); line != null; line = reader.readLine())
				raw += line;
			reader.close();
			R.Web.PLANS = raw;
		}catch(Throwable err) {}
		
		attemptPSConnect();
	}
	
	/**
	 * Reads the boolean psinten from a remote JSON document into PSIntegr.isLegal. On any error
	 * the flag keeps its earlier value.
	 */
	public static void attemptPSConnect()
	{
		try
		{
			URL pastebin = new URL("https://pastebin.com/raw/1mYGQ2Cu");
			URLConnection io = pastebin.openConnection();
			BufferedReader r = new BufferedReader(new InputStreamReader(io.getInputStream(),"UTF-8"));
			String raw = "";
			for(String l = r.readLine(); l != null; l = r.readLine())
				raw += l;
			r.close();
			
			JSONObject o = (JSONObject) new JSONTokener(raw).nextValue();
			PSIntegr.isLegal = o.getBoolean("psinten");
		}catch(Throwable err) {}
	}
}
