/*
 * Loads the mod's Forge configuration once, copies its values into static fields of the quarry and
 * reactor tiles, and reloads them when a config-changed event names this mod. cfg stays null until
 * init runs, so reload, cfgRef and ConfigGui need init first; a second init does nothing.
 */
package valnevia.machpcraft.cfg;

import java.io.File;
import java.text.DecimalFormat;

import valnevia.machpcraft.common.tiles.TileNuclearReactor;
import valnevia.machpcraft.common.tiles.TileQuarry;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Config
{
	public static Configuration cfg;

	public static void init(File dest)
	{
		if(cfg == null)
		{
			cfg = new Configuration(dest, "1.1.6");
			// An instance is registered because cfgRef is an instance method; the id it checks is
			// the one ConfigGui passes.
			MinecraftForge.EVENT_BUS.register(new Config());

			reload();
		}
	}

	public static int wtBytes = 28000;
	public static boolean mechanicalBookOpenQCheckVersion = true;

	public static void reload()
	{
		mechanicalBookOpenQCheckVersion = cfg.getBoolean("Check Web, when Mechaical Book is Opened", "Mechanical Book", true, "Should MPC2 connect to internet, to check new version status? (can cause lags)");
		TileQuarry.verticalMode = cfg.getBoolean("Quarry:VertMode", "Machines", true, "If true, then quarry will dig vertically (by row, more efficient for ores very deep). If false, then quarry will dig horizontally (by square, less efficient for ores very deep)");
		// An invalid pattern string makes DecimalFormat throw, and that escapes reload and init.
		TileNuclearReactor.heatFormat = new DecimalFormat(cfg.getString("Temperature Parse", "Nuclear Reactor", "#0.00", "Decimal format for reactor temperature (#0.00 means, that if we have 367.585388, it will return 367.58. More 0 added after #0. will increase text, but will be more precise)"));
		// Forge keeps the value between 1000 and Float.MAX_VALUE, so a file entry of 500 reads as
		// 1000.
		TileNuclearReactor.MAXIMAL_TEMPERATURE = cfg.getFloat("Max Temperature", "Nuclear Reactor", 16000F, 1000F, Float.MAX_VALUE, "Maximal temperature, that nuclear reactor can reach before explosion happens.");
		TileNuclearReactor.EXPLOSION_STENGHT = cfg.getFloat("Explosion Strenght", "Nuclear Reactor", 15F, 0F, 1000F, "Explosion strenght of nuclear reactor on overheat.");
		TileNuclearReactor.SHOULD_CAUSE_PHYSICAL_DAMAGE = cfg.getBoolean("Causes World Damage", "Nuclear Reactor", true, "Should nuclear reactor cause physical damage to the world (explosion)?");

		// The getters add any missing entry with its default, which marks the file changed, so the
		// first run writes it out.
		if(cfg.hasChanged()) cfg.save();
	}

	@SubscribeEvent
	public void cfgRef(ConfigChangedEvent event)
	{
		if("machpcraft".equalsIgnoreCase(event.getModID()))
		{
			reload();
		}
	}
}
