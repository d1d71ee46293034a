// Stand-in for Forge 1.9.4 (host): annotations found on the class path, by annotation class name.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ASMDataTable
{
	/** One annotation found on a class or on one of its members. */
	public static final class ASMData
	{
		private final String annotationName;
		private final String className;
		private final String objectName;
		private final Map<String, Object> annotationInfo;

		/**
		 * annotationName and className are dotted class names; objectName is the member's name,
		 * or the class name for an annotation on the class itself.
		 */
		public ASMData(String annotationName, String className, String objectName, Map<String, Object> annotationInfo)
		{
			this.annotationName = annotationName;
			this.className = className;
			this.objectName = objectName;
			this.annotationInfo = annotationInfo == null ? new HashMap<String, Object>() : annotationInfo;
		}

		public String getAnnotationName()
		{
			return annotationName;
		}

		public String getClassName()
		{
			return className;
		}

		public String getObjectName()
		{
			return objectName;
		}

		/** The annotation's explicitly given values by attribute name. */
		public Map<String, Object> getAnnotationInfo()
		{
			return annotationInfo;
		}

		@Override
		public String toString()
		{
			return "@" + annotationName + " on " + className + (objectName.equals(className) ? "" : "." + objectName);
		}
	}

	private final Map<String, Set<ASMData>> byAnnotation = new LinkedHashMap<String, Set<ASMData>>();

	public void addASMData(String annotationName, String className, String objectName, Map<String, Object> annotationInfo)
	{
		Set<ASMData> set = byAnnotation.get(annotationName);
		if(set == null)
		{
			set = new LinkedHashSet<ASMData>();
			byAnnotation.put(annotationName, set);
		}
		set.add(new ASMData(annotationName, className, objectName, annotationInfo));
	}

	/** Everything found with the annotation (dotted class name), in the order added. */
	public Set<ASMData> getAll(String annotationName)
	{
		Set<ASMData> set = byAnnotation.get(annotationName);
		return set == null ? Collections.<ASMData>emptySet() : Collections.unmodifiableSet(set);
	}
}
