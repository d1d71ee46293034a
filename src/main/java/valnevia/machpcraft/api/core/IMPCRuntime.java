package valnevia.machpcraft.api.core;

/**
 * Passed to plugins through IMPCPlugin.runtimeAvaliable; it exposes the mod's identity strings.
 */
public interface IMPCRuntime
{
    /** Returns mod version */
    String getModVersion();
    
    /** Returns mod ID */
    String getModId();
    
    /** Returns mod name */
    String getModName();
}
