// Stand-in for LaunchWrapper (host): rewrites class bytes as classes are loaded.
package net.minecraft.launchwrapper;

public interface IClassTransformer
{
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
