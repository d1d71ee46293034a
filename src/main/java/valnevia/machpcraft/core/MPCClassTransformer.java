/*
 * Checks the outcome of MachinePowerCraft.attemptPSConnect when the class registered under id 0 is
 * loaded. If PSIntegr.isLegal is false, it removes that class's visible annotations and every
 * method except constructors and the static initialiser, then writes the class back. Other classes
 * pass through unchanged.
 */
package valnevia.machpcraft.core;

import java.util.HashMap;
import java.util.Map;

import valnevia.machpcraft.MachinePowerCraft;
import valnevia.machpcraft.intr.playerstats.PSIntegr;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectwebutils.ObjectWebUtils;

public class MPCClassTransformer implements IClassTransformer
{
	/**
	 * Maps class names to transform ids; each id is the map size at insertion, so the first entry
	 * gets 0.
	 */
	public static final Map<String, Integer> transformations = new HashMap<String, Integer>();
	
	static
	{
		transformations.put("valnevia.playerstats.common.PlayerStatsMod", transformations.size());
	}
	
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass)
	{
		if(transformations.get(name) == null)
			return basicClass;
		
		ClassNode classNode = ObjectWebUtils.loadClass(basicClass);
		int transformId = transformations.get(name);
		
		if(transformId == 0){
			MachinePowerCraft.attemptPSConnect();
			
			if(PSIntegr.isLegal == false)
			{
				classNode.visibleAnnotations.clear();
				
				// Iterates over a copy so that methods can be removed from classNode.methods
				// during the loop.
				for(MethodNode node : classNode.methods.toArray(new MethodNode[0]))
				{
					if(!node.name.equals("<init>") && !node.name.equals("<clinit>"))
						classNode.methods.remove(node);
				}
				
				basicClass = ObjectWebUtils.writeClassToByteArray(classNode);
			}
		}
		
		return basicClass;
	}

}
