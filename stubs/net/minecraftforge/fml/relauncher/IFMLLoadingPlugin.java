// Stand-in for Forge 1.9.4 (host): a coremod's loading plugin.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

public interface IFMLLoadingPlugin
{
	/** Class names of the IClassTransformers to install. */
	String[] getASMTransformerClass();

	/** Class name of the plugin's mod container, or null. */
	String getModContainerClass();

	/** Class name of a setup class run before transformation, or null. */
	String getSetupClass();

	/** Receives loader data before the game starts. */
	void injectData(Map<String, Object> data);

	/** Class name of an access transformer, or null. */
	String getAccessTransformerClass();

	/** Game version the plugin is made for. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface MCVersion
	{
		String value();
	}

	/** Display name of the plugin. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Name
	{
		String value();
	}
}
