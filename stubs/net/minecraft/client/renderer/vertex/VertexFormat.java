// Stand-in for Minecraft 1.9.4 (host): vertex format, the list of what each vertex carries.
package net.minecraft.client.renderer.vertex;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VertexFormat
{
	private final String name;
	private final List<String> elements;
	
	public VertexFormat(String name, String... elements)
	{
		this.name = name;
		this.elements = Collections.unmodifiableList(Arrays.asList(elements));
	}
	
	/** Element names in vertex order, e.g. position, tex, lightmap, color. */
	public List<String> getElements()
	{
		return elements;
	}
	
	@Override
	public String toString()
	{
		return name + elements;
	}
}
