/*
 * Holds one shared, mutable alpha value that starts fully opaque at 1.
 */
package valnevia.machpcraft.client;

public class RBParams
{
	public static float alpha = 1F;
}
