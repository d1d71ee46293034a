// Stand-in for the IC2 tile API: a block that stores EU (the mod only tests tiles against it).
package ic2.api.tile;

/**
 * Declares none of IC2's methods here.
 */
public interface IEnergyStorage
{
}
