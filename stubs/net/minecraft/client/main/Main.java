// Stand-in for Minecraft 1.9.4 with FML (host): the game's main class, loading mods as FML does.
package net.minecraft.client.main;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import mezz.jei.JeiStandIn;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.DummyModContainer;
import net.minecraftforge.fml.common.LoadController;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * Usage: Main [--gameDir DIR] [--ticks N]. Mods are the classes marked @Mod in the class path's
 * folders and in DIR/mods/*.jar; coremods come from jar manifests (FMLCorePlugin) and from the
 * fml.coreMods.load setting. One game is loaded per JVM.
 */
public class Main
{
	public static final ASMDataTable asmData = new ASMDataTable();
	public static final LoadController loadController = new LoadController();
	public static final List<IFMLLoadingPlugin> coreMods = new ArrayList<IFMLLoadingPlugin>();
	public static final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
	public static MinecraftServer server;
	public static EntityPlayerMP player;
	
	public static void main(String[] args) throws Exception
	{
		File dir = new File("run");
		int ticks = 20;
		for(int i = 0; i + 1 < args.length; i += 2)
			if(args[i].equals("--gameDir"))
				dir = new File(args[i + 1]);
			else if(args[i].equals("--ticks"))
				ticks = Integer.parseInt(args[i + 1]);
		try
		{
			start(dir);
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			System.exit(1);
		}
		for(int i = 0; i < ticks; i++)
			server.tick();
		System.out.println("Mods: " + Loader.mods.keySet());
		System.out.println("Coremods: " + coreMods.size() + ", transformers: " + transformers);
		System.out.println("Blocks: " + GameRegistry.blocks.keySet());
		System.out.println("Items: " + GameRegistry.items.keySet());
		System.out.println("Shaped recipes: " + GameRegistry.recipes.size() + ", world generators: " + GameRegistry.worldGenerators.size());
		System.out.println("Channels: " + NetworkRegistry.INSTANCE.channels.keySet() + ", GUI handlers: " + NetworkRegistry.INSTANCE.guiHandlers.size());
		System.out.println("Event handlers: " + MinecraftForge.EVENT_BUS.listeners.size() + ", commands: " + server.commands.size());
		System.out.println("JEI categories: " + (JeiStandIn.registry == null ? 0 : JeiStandIn.registry.categories.size()));
		System.out.println("Ticked " + ticks + " times; world time " + server.getWorld().func_82737_E() + ", tiles " + server.getWorld().getLoadedTileEntities().size());
		// The game ends its own threads with the JVM.
		System.exit(0);
	}
	
	/** Loads the game once: coremods, mods, pre-init, init, post-init, JEI, then the server with one player. */
	public static synchronized MinecraftServer start(File gameDir) throws Exception
	{
		if(server != null)
			return server;
		List<File> sources = new ArrayList<File>();
		Set<String> coreNames = new LinkedHashSet<String>();
		for(String e : System.getProperty("java.class.path").split(File.pathSeparator))
			addSource(new File(e), sources, coreNames, true);
		File[] jars = new File(gameDir, "mods").listFiles();
		if(jars != null)
			for(File jar : jars)
				addSource(jar, sources, coreNames, false);
		String prop = System.getProperty("fml.coreMods.load", "");
		for(String name : prop.split(","))
			if(!name.trim().isEmpty())
				coreNames.add(name.trim());
		for(String name : coreNames)
			loadCoreMod(name);
		for(File source : sources)
			scan(source);
		
		Minecraft.func_71410_x();
		List<Object> mods = new ArrayList<Object>();
		for(ASMDataTable.ASMData data : asmData.getAll(Mod.class.getName()))
		{
			Class<?> c = Class.forName(data.getClassName());
			Object mod = c.getConstructor().newInstance();
			for(Field f : c.getDeclaredFields())
			{
				if(!Modifier.isStatic(f.getModifiers()))
					continue;
				f.setAccessible(true);
				if(f.isAnnotationPresent(Mod.Instance.class))
					f.set(null, mod);
				if(f.isAnnotationPresent(SidedProxy.class))
					f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).getConstructor().newInstance());
			}
			Loader.mods.put(c.getAnnotation(Mod.class).modid(), mod);
			mods.add(mod);
		}
		new File(gameDir, "config").mkdirs();
		for(Object mod : mods)
			fire(mod, new FMLPreInitializationEvent(asmData, new File(gameDir, "config/" + mod.getClass().getAnnotation(Mod.class).modid() + ".cfg")));
		for(Object mod : mods)
			fire(mod, new FMLInitializationEvent());
		for(Object mod : mods)
			fire(mod, new FMLPostInitializationEvent());
		
		// JEI runs its plugins once the game has loaded.
		List<Class<?>> plugins = new ArrayList<Class<?>>();
		for(ASMDataTable.ASMData data : asmData.getAll("mezz.jei.api.JEIPlugin"))
			plugins.add(Class.forName(data.getClassName()));
		JeiStandIn.load(plugins);
		
		MinecraftServer s = new MinecraftServer();
		player = new EntityPlayerMP(s, s.getWorld(), "Player");
		s.func_184103_al().playerLoggedIn(player);
		Minecraft.func_71410_x().field_71439_g = player;
		Minecraft.func_71410_x().field_71441_e = s.getWorld();
		server = s;
		for(Object mod : mods)
			fire(mod, new FMLServerStartingEvent(s));
		return s;
	}
	
	private static void fire(Object mod, Object event) throws Exception
	{
		for(Method m : mod.getClass().getMethods())
			if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == event.getClass())
				m.invoke(mod, event);
	}
	
	/** Folders of the class path and jars of the mods folder are mod sources; any jar may name a coremod. */
	private static void addSource(File f, List<File> sources, Set<String> coreNames, boolean classPath) throws IOException
	{
		if(f.isDirectory())
		{
			if(classPath)
				sources.add(f);
			return;
		}
		if(!f.isFile() || !f.getName().endsWith(".jar"))
			return;
		try(JarFile jar = new JarFile(f))
		{
			if(!classPath)
				sources.add(f);
			if(jar.getManifest() == null)
				return;
			Attributes a = jar.getManifest().getMainAttributes();
			if(a.getValue("FMLCorePlugin") != null)
				coreNames.add(a.getValue("FMLCorePlugin"));
			// A manifest-only jar (as test runners use) lists the real class path.
			if(a.getValue(Attributes.Name.CLASS_PATH) != null)
				for(String e : a.getValue(Attributes.Name.CLASS_PATH).split(" "))
					if(e.startsWith("file:"))
						addSource(new File(java.net.URI.create(e)), sources, coreNames, true);
		}
	}
	
	private static void loadCoreMod(String name) throws Exception
	{
		IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(name).getConstructor().newInstance();
		coreMods.add(plugin);
		if(plugin.getASMTransformerClass() != null)
			for(String t : plugin.getASMTransformerClass())
				transformers.add((IClassTransformer) Class.forName(t).getConstructor().newInstance());
		if(plugin.getModContainerClass() != null)
			loadController.registerContainer((DummyModContainer) Class.forName(plugin.getModContainerClass()).getConstructor().newInstance());
	}
	
	private static void scan(File source) throws IOException
	{
		if(source.isDirectory())
		{
			List<Path> files = new ArrayList<Path>();
			try(Stream<Path> walk = Files.walk(source.toPath()))
			{
				walk.filter(p -> p.toString().endsWith(".class")).forEach(files::add);
			}
			for(Path p : files)
				try(InputStream in = new FileInputStream(p.toFile()))
				{
					readClass(in);
				}
			return;
		}
		try(JarFile jar = new JarFile(source))
		{
			for(JarEntry e : java.util.Collections.list(jar.entries()))
				if(e.getName().endsWith(".class"))
					try(InputStream in = jar.getInputStream(e))
					{
						readClass(in);
					}
		}
	}
	
	/** Puts each annotation on the class itself into the table. */
	private static void readClass(InputStream in) throws IOException
	{
		new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9)
		{
			private String name;
			
			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces)
			{
				this.name = name.replace('/', '.');
			}
			
			@Override
			public AnnotationVisitor visitAnnotation(String desc, boolean visible)
			{
				asmData.addASMData(Type.getType(desc).getClassName(), name);
				return null;
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}
}
