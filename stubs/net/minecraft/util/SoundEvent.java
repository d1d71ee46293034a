// Stand-in for Minecraft 1.9.4 (host): a named sound, kept in a name registry.
package net.minecraft.util;

import net.minecraft.util.registry.RegistrySimple;

public class SoundEvent
{
	/** All sound events registered through func_187502_a, by name. */
	public static final RegistrySimple<ResourceLocation, SoundEvent> REGISTRY = new RegistrySimple<ResourceLocation, SoundEvent>();

	private final ResourceLocation soundName;

	public SoundEvent(ResourceLocation soundName)
	{
		this.soundName = soundName;
	}

	public ResourceLocation getRegistryName()
	{
		return soundName;
	}

	// registerSound: creates the event named soundName (or returns the one already registered)
	public static SoundEvent func_187502_a(String soundName)
	{
		ResourceLocation name = new ResourceLocation(soundName);
		SoundEvent existing = REGISTRY.func_82594_a(name);
		if(existing != null)
			return existing;
		SoundEvent event = new SoundEvent(name);
		REGISTRY.func_82595_a(name, event);
		return event;
	}

	@Override
	public String toString()
	{
		return soundName.toString();
	}
}
