// Stand-in for Minecraft 1.9.4 (host): a name -> object registry keeping registration order.
package net.minecraft.util.registry;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistrySimple<K, V>
{
	/**
	 * Keeps registration order; Minecraft's plain hash map keeps none.
	 */
	private final Map<K, V> registryObjects = new LinkedHashMap<K, V>();

	// getObject: null when nothing is registered under name
	public V func_82594_a(K name)
	{
		return registryObjects.get(name);
	}

	// getKeys: in registration order
	public Set<K> func_148742_b()
	{
		return Collections.unmodifiableSet(registryObjects.keySet());
	}

	// putObject: registers value under name, replacing an earlier value with that name
	public void func_82595_a(K name, V value)
	{
		registryObjects.put(name, value);
	}

	/** All values in registration order. */
	public Collection<V> getValues()
	{
		return Collections.unmodifiableCollection(registryObjects.values());
	}
}
