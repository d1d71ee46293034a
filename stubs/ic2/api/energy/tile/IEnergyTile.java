// Stand-in for the IC2 energy API: a tile that takes part in an IC2 energy net.
package ic2.api.energy.tile;

public interface IEnergyTile
{
}
