// Stand-in for Forge 1.9.4 (host): marks a mod's main class, read by the loader.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The loader creates one instance of the marked class, puts it into its @Mod.Instance field, and
 * calls its @Mod.EventHandler methods with the FML state events (picked by parameter type).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod
{
	String modid();

	String name() default "";

	String version() default "";

	/** Class name of the mod's IModGuiFactory, or empty. */
	String guiFactory() default "";

	String acceptedMinecraftVersions() default "";

	/** A static field that receives the mod's instance; value is the mod id, empty for this mod. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface Instance
	{
		String value() default "";
	}

	/** A method taking one FML state event (pre-init, init, post-init, server starting). */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface EventHandler
	{
	}
}
