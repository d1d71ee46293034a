package valnevia.machpcraft.api.core;

/** MPC plugin interface */
public interface IMPCPlugin
{
    /** Invoked on pre initialization */
    void preInit();
    
    /** Invoked on initialization */
    void init();

    /** Invoked on post initialization */
    void postInit();
    
    /** Invoked when mod runtime is available */
    void runtimeAvaliable(IMPCRuntime runtime);
}
