package valnevia.machpcraft.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectwebutils.ObjectWebUtils;

import valnevia.machpcraft.Host;
import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.core.MPCClassTransformer;
import valnevia.machpcraft.core.MPCCoreContainer;
import valnevia.machpcraft.intr.playerstats.PSIntegr;

import net.minecraft.client.main.Main;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.common.Loader;

/** The coremod, named by fml.coreMods.load (pom.xml), and its transformer at work. */
public class CoreModTest
{
	/**
	 * Host.server() comes first; the coremod's container is then looked up by id.
	 */
	@Test
	public void transformerStripsThePlayerStatsModOnly() throws Exception
	{
		Host.server();
		assertTrue(Loader.mods.get("machpcraftCore") instanceof MPCCoreContainer);
		// Stays null if no MPCClassTransformer is registered, and the first transform below then
		// throws a NullPointerException.
		IClassTransformer transformer = null;
		for(IClassTransformer t : Main.transformers)
			if(t instanceof MPCClassTransformer)
				transformer = t;
		
		// Bytes of a mod class (annotated @Mod, with methods, a constructor and a static initialiser)
		byte[] mod = Files.readAllBytes(Paths.get(MachinePowerCraft.class.getResource("MachinePowerCraft.class").toURI()));
		// The mod's own bytes, given under the PlayerStats class name: the transformer goes by the
		// name it is handed.
		String name = "valnevia.playerstats.common.PlayerStatsMod";
		ClassNode out = ObjectWebUtils.loadClass(transformer.transform(name, name, mod));
		assertFalse(PSIntegr.isLegal);
		assertNull(out.visibleAnnotations);
		Set<String> methods = new TreeSet<String>();
		for(MethodNode m : out.methods)
			methods.add(m.name);
		// The TreeSet sorts the names, so only the constructor and static initialiser may remain.
		assertEquals("[<clinit>, <init>]", methods.toString());
		
		name = MachinePowerCraft.class.getName();
		// Any other name gets back the very array it was given.
		assertSame(mod, transformer.transform(name, name, mod));
	}
}
