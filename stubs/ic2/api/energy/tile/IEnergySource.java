// Stand-in for the IC2 energy API: a tile that produces EU.
package ic2.api.energy.tile;

public interface IEnergySource extends IEnergyEmitter
{
	/** How much EU this source offers now. */
	double getOfferedEnergy();

	/** Takes the given EU from this source after it was sent. */
	void drawEnergy(double amount);

	int getSourceTier();
}
