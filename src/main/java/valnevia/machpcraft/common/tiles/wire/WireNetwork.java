package valnevia.machpcraft.common.tiles.wire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * A group of connected wires sharing one energy store; every wire adds getCapacityAddedToNet to
 * the capacity. A wire's internal field holds its share of the energy (the energy times its
 * capacity over the network's): refreshed each master tick so a saved wire keeps its share, and
 * brought into the network when the wire joins.
 */
public class WireNetwork
{
	public final Set<TileWire> wires = new HashSet<TileWire>();
	public final Set<TileWire> wiresTicked = new HashSet<TileWire>();
	/** Wires whose share splitEnergyTo1Wire already took out */
	private final Set<TileWire> splitOff = new HashSet<TileWire>();
	public double energy = 0;
	public double capacity = 0;
	/** Set when a wire leaves, since the rest may now be in pieces */
	private boolean broken = false;
	
	/**
	 * Moves every wire, the energy and the capacity into net and leaves this network empty.
	 */
	public void setNet(WireNetwork net)
	{
		// Merging into itself is ignored, as the clearing below would otherwise empty this
		// network.
		if(net == this || net == null) return;
		
		net.energy += energy;
		net.capacity += capacity;
		net.broken |= broken;
		
		for(TileWire wire : wires.toArray(new TileWire[0]))
		{
			wire.network = net;
			net.wires.add(wire);
		}
		
		wires.clear();
		wiresTicked.clear();
		splitOff.clear();
		energy = 0;
		capacity = 0;
		broken = false;
	}
	
	public void markTicked(TileWire wire)
	{
		// Only members count, and each once per round; with 3 wires the third distinct wire to
		// tick starts the master tick.
		if(wires.contains(wire))
			wiresTicked.add(wire);
		// An empty network also reaches this branch, since both sizes are zero.
		if(wiresTicked.size() == wires.size())
		{
			wiresTicked.clear();
			masterTick();
		}
	}
	
	/**
	 * Runs once all wires ticked: a network a wire left is split into its connected pieces first,
	 * then every wire's share is refreshed.
	 */
	public void masterTick()
	{
		if(broken)
			rebuild();
		
		// Shares are refreshed after rebuild, so they use this network's reduced energy and
		// capacity.
		for(TileWire wire : wires)
			wire.internal = shareOf(wire);
	}
	
	/**
	 * Keeps the piece of touching wires that holds the first wire found and gives every other piece
	 * a network of its own, with the part of the energy that matches its capacity. Energy beyond
	 * what the remaining wires hold is lost.
	 */
	private void rebuild()
	{
		broken = false;
		energy = Math.max(0, Math.min(energy, capacity));
		
		// Neighbours are found by an "x,y,z" position key; two wires at one position would keep
		// only the last.
		Map<String, TileWire> byPos = new HashMap<String, TileWire>();
		for(TileWire wire : wires)
			byPos.put(key(wire.func_174877_v()), wire);
		
		Set<TileWire> left = new HashSet<TileWire>(wires);
		List<Set<TileWire>> pieces = new ArrayList<Set<TileWire>>();
		
		while(!left.isEmpty())
		{
			// Walks from any wire still unassigned through its touching wires.
			Set<TileWire> piece = new HashSet<TileWire>();
			List<TileWire> open = new ArrayList<TileWire>();
			TileWire start = left.iterator().next();
			open.add(start);
			left.remove(start);
			
			while(!open.isEmpty())
			{
				TileWire wire = open.remove(open.size() - 1);
				piece.add(wire);
				for(EnumFacing f : EnumFacing.field_82609_l)
				{
					TileWire neighbour = byPos.get(key(wire.func_174877_v().func_177972_a(f)));
					if(neighbour != null && left.remove(neighbour))
						open.add(neighbour);
				}
			}
			
			pieces.add(piece);
		}
		
		// The totals are fixed before splitting: energy 120 over capacity 300 split in three
		// 100-capacity pieces gives each piece 40.
		double total = energy, totalCap = capacity;
		
		// Piece 0 stays in this network; which piece is first follows the set's iteration order.
		for(int i = 1; i < pieces.size(); ++i)
		{
			WireNetwork net = new WireNetwork();
			for(TileWire wire : pieces.get(i))
			{
				wires.remove(wire);
				wiresTicked.remove(wire);
				splitOff.remove(wire);
				wire.network = net;
				net.wires.add(wire);
				net.capacity += wire.getCapacityAddedToNet();
			}
			capacity -= net.capacity;
			// A zero total capacity gives no energy instead of dividing by zero.
			net.energy = totalCap <= 0 ? 0 : total * net.capacity / totalCap;
			energy -= net.energy;
			for(TileWire wire : net.wires)
				wire.internal = net.shareOf(wire);
		}
	}
	
	private static String key(BlockPos pos)
	{
		return pos.func_177958_n() + "," + pos.func_177956_o() + "," + pos.func_177952_p();
	}
	
	private double shareOf(TileWire wire)
	{
		if(capacity <= 0) return 0;
		return energy * wire.getCapacityAddedToNet() / capacity;
	}
	
	/**
	 * Takes the wire's share out of the network into its internal field, so the wire keeps it while
	 * unloaded. Done once per wire.
	 */
	public void splitEnergyTo1Wire(TileWire wire)
	{
		// Non-members and wires already split are ignored, so a share is never taken twice.
		if(!wires.contains(wire) || splitOff.contains(wire)) return;
		
		wire.internal = shareOf(wire);
		energy -= wire.internal;
		splitOff.add(wire);
	}
	
	/**
	 * Adds the wire; a wire new to this network brings its capacity and the share in its internal
	 * field. Connecting a member again changes nothing.
	 */
	public void connect(TileWire wire)
	{
		wire.network = this;
		
		if(wires.add(wire))
		{
			capacity += wire.getCapacityAddedToNet();
			energy += wire.internal;
		}
	}
	
	/**
	 * The wire leaves with its share (taken out unless already split) and its capacity. The other
	 * wires keep this network until the next master tick splits it into its pieces.
	 */
	public void disconnect(TileWire wire)
	{
		if(wire.network == this)
			wire.network = null;
		
		if(!wires.contains(wire)) return;
		
		// The share is taken while the capacity still includes this wire.
		splitEnergyTo1Wire(wire);
		wires.remove(wire);
		wiresTicked.remove(wire);
		splitOff.remove(wire);
		capacity -= wire.getCapacityAddedToNet();
		// Keeps energy from dropping below zero after the share is taken.
		energy = Math.max(0, energy);
		broken = true;
	}
	
	public void merge(WireNetwork network)
	{
		// The given network is left empty; this one keeps everything.
		network.setNet(this);
	}
}
