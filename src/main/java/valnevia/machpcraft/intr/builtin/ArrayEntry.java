package valnevia.machpcraft.intr.builtin;

import java.util.Map;

/**
 * A plain key and value pair, for returning two values at once or filling lists of entries.
 */
public class ArrayEntry<K, V> implements Map.Entry<K, V>
{
	/**
	 * The key is fixed at construction; only the value can change, through setValue.
	 */
	private final K key;
	private V value;
	
	public ArrayEntry(K key, V value)
	{
		this.key = key;
		this.value = value;
	}
	
	@Override
	public K getKey()
	{
		return key;
	}
	
	@Override
	public V getValue()
	{
		return value;
	}
	
	/** Replaces the value and returns the old one */
	@Override
	public V setValue(V value)
	{
		V old = this.value;
		this.value = value;
		return old;
	}
	
	// equals and hashCode follow the Map.Entry contract
	@Override
	public boolean equals(Object o)
	{
		// Any Map.Entry with an equal key and value counts as equal, not only ArrayEntry.
		if(!(o instanceof Map.Entry)) return false;
		Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
		return (key == null ? e.getKey() == null : key.equals(e.getKey())) && (value == null ? e.getValue() == null : value.equals(e.getValue()));
	}
	
	@Override
	public int hashCode()
	{
		// Null counts as hash 0 on either side, as equals treats two nulls as equal.
		return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
	}
	
	@Override
	public String toString()
	{
		return key + "=" + value;
	}
}
