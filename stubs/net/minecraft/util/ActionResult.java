// Stand-in for Minecraft 1.9.4 (host): an outcome together with a result object.
package net.minecraft.util;

public class ActionResult<T>
{
	/**
	 * Keeps neither argument; Minecraft's stores both.
	 */
	public ActionResult(EnumActionResult type, T result)
	{
	}
}
