// Stand-in for Minecraft 1.9.4 (host): a biome, only its temperature.
package net.minecraft.world.biome;

public class Biome
{
	private final float temperature;

	public Biome(float temperature)
	{
		this.temperature = temperature;
	}

	// getTemperature
	public float func_185353_n()
	{
		return temperature;
	}
}
