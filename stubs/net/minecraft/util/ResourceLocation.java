// Stand-in for Minecraft 1.9.4 (host): a "domain:path" name.
package net.minecraft.util;

public class ResourceLocation
{
	private final String domain;
	private final String path;

	/** "domain:path"; without a colon the domain is "minecraft". */
	public ResourceLocation(String name)
	{
		int i = name.indexOf(':');
		// Keeps letter case and an empty domain, unlike the game, which lowercases both parts and
		// turns an empty domain into minecraft.
		this.domain = i >= 0 ? name.substring(0, i) : "minecraft";
		this.path = i >= 0 ? name.substring(i + 1) : name;
	}

	public ResourceLocation(String domain, String path)
	{
		this.domain = domain;
		this.path = path;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ResourceLocation && ((ResourceLocation) o).domain.equals(domain)
				&& ((ResourceLocation) o).path.equals(path);
	}

	@Override
	public int hashCode()
	{
		return 31 * domain.hashCode() + path.hashCode();
	}

	@Override
	public String toString()
	{
		return domain + ":" + path;
	}
}
