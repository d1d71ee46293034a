/*
 * Holds a single static, mutable page index that starts at zero.
 */
package valnevia.machpcraft.client;

public class CategoryPage
{
	public static int page = 0;
}
