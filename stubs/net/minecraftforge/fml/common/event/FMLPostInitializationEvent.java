// Stand-in for Forge 1.9.4 (host): state event passed to a mod's post-init handler.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent
{
}
