// Stand-in for Forge 1.9.4 (host): annotations found on the class path, by annotation class name.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ASMDataTable
{
	/** One annotation found on a class. */
	public static final class ASMData
	{
		private final String className;

		/** className is a dotted class name. */
		public ASMData(String className)
		{
			this.className = className;
		}

		public String getClassName()
		{
			return className;
		}
	}

	private final Map<String, Set<ASMData>> byAnnotation = new LinkedHashMap<String, Set<ASMData>>();

	/** annotationName and className are dotted class names. */
	public void addASMData(String annotationName, String className)
	{
		Set<ASMData> set = byAnnotation.get(annotationName);
		if(set == null)
		{
			set = new LinkedHashSet<ASMData>();
			byAnnotation.put(annotationName, set);
		}
		set.add(new ASMData(className));
	}

	/** Everything found with the annotation (dotted class name), in the order added. */
	public Set<ASMData> getAll(String annotationName)
	{
		Set<ASMData> set = byAnnotation.get(annotationName);
		return set == null ? Collections.<ASMData>emptySet() : Collections.unmodifiableSet(set);
	}
}
