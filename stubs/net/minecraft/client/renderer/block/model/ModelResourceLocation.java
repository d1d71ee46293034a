// Stand-in for Minecraft 1.9.4 (host): model location, a resource location with a variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
	private final String variant;
	
	public ModelResourceLocation(String location, String variant)
	{
		super(location);
		// The variant is stored as given, unlike Minecraft, which lowercases it and turns an empty
		// or null one into "normal".
		this.variant = variant;
	}
	
	@Override
	public boolean equals(Object other)
	{
		return other instanceof ModelResourceLocation && super.equals(other) && variant.equals(((ModelResourceLocation) other).variant);
	}
	
	@Override
	public int hashCode()
	{
		return 31 * super.hashCode() + variant.hashCode();
	}
	
	@Override
	public String toString()
	{
		return super.toString() + "#" + variant;
	}
}
