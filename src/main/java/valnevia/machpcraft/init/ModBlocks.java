/*
 * Creates the mod's ore, machine, wire, pipe and port blocks as static fields, then in the static
 * initialiser finds by reflection every public field whose type can hold a Block and registers
 * each through registerBlock. registerBlock namespaces the unlocalised name, registers the block
 * and a matching ItemBlock, registers the tile class a tile-providing block creates, and adds the
 * block's item to ModItems.items. Building the crystal ores reads ModItems fields, so ModItems is
 * initialised and its items registered before these blocks are.
 */
package valnevia.machpcraft.init;

import java.lang.reflect.Field;

import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.common.blocks.BlockCrystalOre;
import valnevia.machpcraft.common.blocks.BlockEnderPort;
import valnevia.machpcraft.common.blocks.BlockItemPipe;
import valnevia.machpcraft.common.blocks.BlockMachineBase;
import valnevia.machpcraft.common.blocks.BlockWire;
import valnevia.machpcraft.common.blocks.machinery.BlockCompressor;
import valnevia.machpcraft.common.blocks.machinery.BlockComputer;
import valnevia.machpcraft.common.blocks.machinery.BlockElectricFurnace;
import valnevia.machpcraft.common.blocks.machinery.BlockFuelGenerator;
import valnevia.machpcraft.common.blocks.machinery.BlockLaser;
import valnevia.machpcraft.common.blocks.machinery.BlockLunarPanel;
import valnevia.machpcraft.common.blocks.machinery.BlockMachineAssembler;
import valnevia.machpcraft.common.blocks.machinery.BlockNuclearReactor;
import valnevia.machpcraft.common.blocks.machinery.BlockQuarry;
import valnevia.machpcraft.common.blocks.machinery.BlockSolarPanel;
import valnevia.machpcraft.common.blocks.machinery.BlockTeleporter;
import valnevia.machpcraft.common.items.ItemBlockMachineBase;
import valnevia.machpcraft.common.tiles.teleporter.TileSubteleporter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockOre;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Level;

public class ModBlocks
{
	/**
	 * registerBlock strips a leading "tile." from the name read back by func_149739_a, so the
	 * string given here, e.g. copper_ore, becomes the registry path machpcraft:copper_ore.
	 */
	public static final Block copper_ore = new BlockOre().func_149663_c("copper_ore").func_149711_c(1.0F);
	public static final Block tin_ore = new BlockOre().func_149663_c("tin_ore").func_149711_c(1.0F);
	public static final Block silver_ore = new BlockOre().func_149663_c("silver_ore").func_149711_c(1.0F);
	public static final Block lead_ore = new BlockOre().func_149663_c("lead_ore").func_149711_c(1.0F);
	public static final Block uranium_ore = new BlockOre().func_149663_c("uranium_ore").func_149711_c(1.0F);
	
	/**
	 * No name is set on these here; registerBlock still reads one from each, so whatever name the
	 * block's constructor sets decides its registry path.
	 */
	public static final Block machine_block = new BlockMachineBase().func_149711_c(1.5F);
	public static final Block fuel_generator = new BlockFuelGenerator().func_149711_c(1.5F);
	public static final Block machine_assembler = new BlockMachineAssembler().func_149711_c(1.5F);
	public static final Block electric_furnace = new BlockElectricFurnace().func_149711_c(1.5F);
	public static final Block solar_panel = new BlockSolarPanel().func_149711_c(1.5F);
	public static final Block lunar_panel = new BlockLunarPanel().func_149711_c(1.5F);
	public static final Block compressor = new BlockCompressor().func_149711_c(1.5F);
	public static final Block teleporter = new BlockTeleporter().func_149711_c(1.5F);
	public static final Block quarry = new BlockQuarry().func_149711_c(1.5F);
	public static final Block laser = new BlockLaser().func_149711_c(4.0f);
	
	/**
	 * The stack's item comes from ModItems, whose class initialiser runs at this point if it has
	 * not already.
	 */
	public static final Block amethyst_ore = new BlockCrystalOre(7, new ItemStack(ModItems.amethyst)).func_149663_c("amethyst_ore").func_149711_c(2.0f);
	public static final Block ruby_ore = new BlockCrystalOre(9, new ItemStack(ModItems.ruby)).func_149663_c("ruby_ore").func_149711_c(2.0f);
	public static final Block sapphire_ore = new BlockCrystalOre(12, new ItemStack(ModItems.sapphire)).func_149663_c("sapphire_ore").func_149711_c(2.0f);
	public static final Block topaz_ore = new BlockCrystalOre(20, new ItemStack(ModItems.topaz)).func_149663_c("topaz_ore").func_149711_c(2.0f);
	
	public static final Block computer = new BlockComputer().func_149711_c(2.0f);
	public static final Block nuclear_reactor = new BlockNuclearReactor().func_149711_c(2.0f);
	
	public static final Block base_wire = new BlockWire();
	public static final Block item_pipe = new BlockItemPipe();
	
	public static final Block ender_port = new BlockEnderPort();
	
	static
	{
		// getFields returns only public fields, and its order, which sets registration order, is
		// not guaranteed by the JVM.
		Field[] fields = ModBlocks.class.getFields();
		
		for(Field field : fields)
		{
			// Passes a field whose declared type is Block or a supertype of Block; a field
			// declared as a Block subclass would not pass.
			if(field.getType().isAssignableFrom(Block.class))
			{
				try
				{
					// Reads the static value; an exception while registering one block is dropped,
					// so the remaining blocks still register.
					registerBlock((Block)field.get(null));
				}
				catch(Throwable err)
				{
				}
			}
		}

		// Registers TileSubteleporter under machpcraft: plus its full class name, the same id
		// scheme registerBlock uses for tile classes.
		TileEntity.func_145826_a(TileSubteleporter.class, "machpcraft:" + TileSubteleporter.class.getName());
	}
	
	/**
	 * Expects func_149739_a to return a name of at least five characters, normally "tile." plus
	 * the base name; a shorter one throws StringIndexOutOfBoundsException.
	 */
	public static void registerBlock(Block block)
	{
		String name = block.func_149739_a().substring("tile.".length());
		block.func_149663_c("machpcraft:" + name);
		block.func_149647_a(MachinePowerCraft.tab);
		
		ItemBlock itemBlock = null;
		
		// Blocks extending BlockMachineBase get an ItemBlockMachineBase as their item form; all
		// others get a plain ItemBlock.
		if(block instanceof BlockMachineBase)
			itemBlock = new ItemBlockMachineBase(block);
		else
			itemBlock = new ItemBlock(block);
		
		// The registry-name API is tried first; if it throws, a warning is logged and the older
		// registerBlock call is used, which receives the item's class rather than the instance.
		try
		{
			GameRegistry.register(block, new ResourceLocation("machpcraft", name));
			GameRegistry.register(itemBlock.setRegistryName(block.getRegistryName()));
		}
		catch(Throwable err)
		{
			FMLLog.log("Machine Power Craft", Level.WARN, "Your forge environment is very old! Please consider updating!");
			
			GameRegistry.registerBlock(block, itemBlock.getClass(), name);
		}
		
		if(block instanceof ITileEntityProvider)
		{
			ITileEntityProvider provider = (ITileEntityProvider) block;
			// Asks the provider for a tile with a null world and meta 0 only to learn its class; a
			// provider returning null registers no tile.
			TileEntity tileEntity = provider.func_149915_a(null, 0);
			
			if(tileEntity != null)
				TileEntity.func_145826_a(tileEntity.getClass(), "machpcraft:" + tileEntity.getClass().getName());
		}
		
		// Looks up the block's item so it joins ModItems.items with the mod's other items; blocks
		// without one are skipped.
		Item item = Item.func_150898_a(block);
		
		if(item != null)
			ModItems.items.add(item);
	}
}
