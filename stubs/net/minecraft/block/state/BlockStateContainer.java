// Stand-in for Minecraft 1.9.4 (host): all states of a block, one per combination of property values.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockStateContainer
{
	private final Block block;
	private final List<IProperty<?>> properties;
	private final List<IBlockState> validStates = new ArrayList<IBlockState>();
	private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();

	public BlockStateContainer(Block block, IProperty<?>... properties)
	{
		this.block = block;
		// Properties are kept in the order given and never checked, where Minecraft orders them by
		// name and throws on a badly named property or one with fewer than two values.
		List<IProperty<?>> props = new ArrayList<IProperty<?>>();
		for(IProperty<?> p : properties)
			props.add(p);
		this.properties = Collections.unmodifiableList(props);
		build(0, new LinkedHashMap<IProperty<?>, Comparable<?>>());
	}

	/** Creates one state for every combination of values, first property varying slowest. */
	private void build(int index, LinkedHashMap<IProperty<?>, Comparable<?>> values)
	{
		if(index == properties.size())
		{
			Map<IProperty<?>, Comparable<?>> map = Collections.unmodifiableMap(new LinkedHashMap<IProperty<?>, Comparable<?>>(values));
			StateImplementation state = new StateImplementation(map);
			validStates.add(state);
			byValues.put(map, state);
			return;
		}
		IProperty<?> p = properties.get(index);
		for(Comparable<?> v : p.getAllowedValues())
		{
			values.put(p, v);
			build(index + 1, values);
		}
		values.remove(p);
	}

	/** The state with the first allowed value of every property. */
	public IBlockState getBaseState()
	{
		return validStates.get(0);
	}

	public List<IBlockState> getValidStates()
	{
		return Collections.unmodifiableList(validStates);
	}

	public class StateImplementation implements IBlockState
	{
		private final Map<IProperty<?>, Comparable<?>> values;

		private StateImplementation(Map<IProperty<?>, Comparable<?>> values)
		{
			this.values = values;
		}

		// getBlock
		@Override
		public Block func_177230_c()
		{
			return block;
		}

		// getValue
		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
		{
			if(!values.containsKey(property))
				throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
			return property.getValueClass().cast(values.get(property));
		}

		// withProperty
		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
		{
			if(!values.containsKey(property))
				throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
			if(!property.getAllowedValues().contains(value))
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
			Map<IProperty<?>, Comparable<?>> wanted = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
			wanted.put(property, value);
			return byValues.get(wanted);
		}

		// getActualState
		@Override
		public IBlockState func_185899_b(IBlockAccess world, BlockPos pos)
		{
			// Always returns this state and ignores the world and position, unlike Minecraft,
			// which asks the block's getActualState to fill in values that depend on the
			// surroundings.
			return this;
		}

		@Override
		public String toString()
		{
			StringBuilder b = new StringBuilder(block.toString());
			if(!values.isEmpty())
			{
				b.append('[');
				for(Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet())
					b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append(e.getKey().getName()).append('=').append(e.getValue());
				b.append(']');
			}
			return b.toString();
		}
	}
}
