package valnevia.machpcraft.api.core;

/**
 * Plugin mark for MPC modification
 */
public @interface MPCPlug
{
    /** API version of the plugin. */
    String apiVersion() default "UNDEFINED";
}
