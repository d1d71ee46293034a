// Stand-in for Forge 1.9.4 (host): reflection lookups by any of several names.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectionHelper
{
	/**
	 * Returns the declared method of clazz with the first of methodNames that exists with the
	 * given parameter types, made accessible. Throws if none does.
	 */
	public static <E> Method findMethod(Class<? super E> clazz, E instance, String[] methodNames, Class<?>... methodTypes)
	{
		for(String name : methodNames)
		{
			try
			{
				Method m = clazz.getDeclaredMethod(name, methodTypes);
				m.setAccessible(true);
				return m;
			}
			catch(NoSuchMethodException e)
			{
			}
		}
		// Forge throws UnableToFindMethodException here, not a plain RuntimeException.
		throw new RuntimeException("Unable to find any of the methods " + Arrays.toString(methodNames) + " in " + clazz.getName());
	}
}
