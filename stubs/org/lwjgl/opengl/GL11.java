// Stand-in for LWJGL 2 (bundled with Minecraft 1.9.4): OpenGL 1.1 calls, which do nothing here.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

/**
 * There is no OpenGL context: every call does nothing, except that the capabilities switched on
 * and off are kept so glIsEnabled answers what the caller set.
 */
public class GL11
{
	public static final int GL_CULL_FACE = 2884;
	public static final int GL_LIGHTING = 2896;
	public static final int GL_BLEND = 3042;
	
	/**
	 * Every capability starts off here, while OpenGL starts with some, such as GL_DITHER, on.
	 */
	private static final Set<Integer> enabled = new HashSet<Integer>();
	
	public static void glEnable(int cap)
	{
		synchronized(enabled)
		{
			enabled.add(cap);
		}
	}
	
	public static void glDisable(int cap)
	{
		synchronized(enabled)
		{
			enabled.remove(cap);
		}
	}
	
	public static boolean glIsEnabled(int cap)
	{
		synchronized(enabled)
		{
			return enabled.contains(cap);
		}
	}
	
	public static void glPushMatrix()
	{
	}
	
	public static void glPopMatrix()
	{
	}
	
	public static void glTranslated(double x, double y, double z)
	{
	}
	
	public static void glTranslatef(float x, float y, float z)
	{
	}
	
	public static void glRotatef(float angle, float x, float y, float z)
	{
	}
	
	public static void glScaled(double x, double y, double z)
	{
	}
	
	public static void glScalef(float x, float y, float z)
	{
	}
	
	public static void glColor3d(double red, double green, double blue)
	{
	}
	
	public static void glColor3f(float red, float green, float blue)
	{
	}
	
	public static void glColor4f(float red, float green, float blue, float alpha)
	{
	}
}
