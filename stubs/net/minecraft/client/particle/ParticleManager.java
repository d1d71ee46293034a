// Stand-in for Minecraft 1.9.4 (host): particle manager; nothing is drawn, the effects added are kept.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ParticleManager
{
	/** Past this many, the oldest effect is dropped for each new one. */
	public static final int MAX_EFFECTS = 16384;
	
	private final LinkedList<Particle> effects = new LinkedList<Particle>();
	
	public void func_78873_a(Particle effect) // addEffect
	{
		if(effect == null) return;
		
		synchronized(effects)
		{
			if(effects.size() >= MAX_EFFECTS) effects.removeFirst();
			effects.add(effect);
		}
	}
	
	/** A copy of the effects added, oldest first. */
	public List<Particle> getEffects()
	{
		synchronized(effects)
		{
			return new ArrayList<Particle>(effects);
		}
	}
	
	public void clearEffects()
	{
		synchronized(effects)
		{
			effects.clear();
		}
	}
}
