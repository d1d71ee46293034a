/*
 * Creates the mod's items as public static fields, and in the static initialiser finds by
 * reflection each field whose type can hold an Item and registers it through registerItem.
 * registerItem namespaces the unlocalised name, sets the creative tab, registers the item and
 * records it in items, which ModBlocks also fills with block items.
 */
package valnevia.machpcraft.init;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.items.ItemBackpack;
import valnevia.machpcraft.common.items.ItemBasicCooler;
import valnevia.machpcraft.common.items.ItemCoordinator;
import valnevia.machpcraft.common.items.ItemEnderBackpack;
import valnevia.machpcraft.common.items.ItemLegendaryHammer;
import valnevia.machpcraft.common.items.ItemMechanicalBook;
import valnevia.machpcraft.common.items.ItemUraniumCellX1;
import valnevia.machpcraft.common.items.ItemWalkeyTalkey;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Level;

public class ModItems
{
	/**
	 * Holds each item passed to registerItem plus the block items ModBlocks adds; as a set it
	 * keeps an item added twice only once.
	 */
	public static final transient Set<Item> items = new HashSet<Item>();
	
	public static final Item mechanical_book = new ItemMechanicalBook();
	public static final Item circuit = new Item().func_77655_b("circuit");
	public static final Item copper_ingot = new Item().func_77655_b("copper_ingot");
	public static final Item tin_ingot = new Item().func_77655_b("tin_ingot");
	public static final Item silver_ingot = new Item().func_77655_b("silver_ingot");
	public static final Item lead_ingot = new Item().func_77655_b("lead_ingot");
	public static final Item uranium_ingot = new Item().func_77655_b("uranium_ingot");
	
	public static final Item coordinator = new ItemCoordinator();
	public static final Item walkeytalkey = new ItemWalkeyTalkey();
	
	public static final Item amethyst = new Item().func_77655_b("amethyst");
	public static final Item ruby = new Item().func_77655_b("ruby");
	public static final Item sapphire = new Item().func_77655_b("sapphire");
	public static final Item topaz = new Item().func_77655_b("topaz");
	
	public static final Item fuel_cell = new Item().func_77655_b("fuel_cell");
	public static final Item uranium1_cell = new ItemUraniumCellX1();
	public static final Item uranium1_depleted_cell = new Item().func_77655_b("uranium1_depleted_cell");;
	
	public static final Item basic_cooler = new ItemBasicCooler();
	
	/**
	 * Reuses the shared ItemBackpack.instance instead of building a new item.
	 */
	public static final Item backpack = ItemBackpack.instance;
	public static final Item ender_backpack = new ItemEnderBackpack();
	
	public static final Item legendary_hammer = new ItemLegendaryHammer();
	
	static
	{
		// The items field has type Set, which cannot hold an Item, so the type check below skips
		// it.
		Field[] fields = ModItems.class.getFields();
		
		for(Field field : fields)
		{
			if(field.getType().isAssignableFrom(Item.class))
			{
				try
				{
					registerItem((Item)field.get(null));
				}
				catch(Throwable err)
				{
				}
			}
		}
	}
	
	public static void registerItem(Item item)
	{
		// Strips a leading "item." from the name read back by func_77658_a, so "circuit" becomes
		// the registry path machpcraft:circuit; a name under five characters throws.
		String name = item.func_77658_a().substring("item.".length());
		item.func_77655_b("machpcraft:" + name);
		item.func_77637_a(MachinePowerCraft.tab);
		
		// The registry-name call is tried first; when it throws, an error is logged and the older
		// name-based registration is used.
		try
		{
			GameRegistry.register(item, new ResourceLocation("machpcraft", name));
		}
		catch(Throwable err)
		{
			FMLLog.log("Machine Power Craft", Level.ERROR, "Your forge environment is very old! Please consider updating!");
			GameRegistry.registerItem(item, name);
		}
		
		// Items registered through this method from other classes are recorded here too.
		items.add(item);
	}
}
