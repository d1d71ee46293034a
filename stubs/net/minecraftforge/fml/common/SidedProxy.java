// Stand-in for Forge 1.9.4 (host): a static field the loader fills with the proxy of the running side.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy
{
	/** Class name created on the client side. */
	String clientSide() default "";

	/** Class name created on the dedicated server side. */
	String serverSide() default "";

	String modId() default "";
}
