// Stand-in for Minecraft 1.9.4 (host): a biome, only its name and temperature.
package net.minecraft.world.biome;

public class Biome
{
	private final String name;
	private float temperature;

	public Biome(String name, float temperature)
	{
		this.name = name;
		this.temperature = temperature;
	}

	public String getBiomeName()
	{
		return name;
	}

	// getTemperature
	public float func_185353_n()
	{
		return temperature;
	}

	public void setTemperature(float temperature)
	{
		this.temperature = temperature;
	}
}
