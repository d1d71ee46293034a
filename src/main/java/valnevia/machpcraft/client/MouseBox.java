/*
 * Holds a shared timestamp and a mouse position as static, mutable fields.
 */
package valnevia.machpcraft.client;

public class MouseBox
{
	public static long since = 0L;
	public static int x,y;
}
