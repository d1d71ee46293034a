// Stand-in for Minecraft 1.9.4 (host): the vertex formats renderers begin their buffers with.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
	public static final VertexFormat field_181711_k = new VertexFormat(); // POSITION_TEX_LMAP_COLOR
	/** Used by the stand-in's own beam and model quads. */
	public static final VertexFormat POSITION_TEX_COLOR = new VertexFormat();
	public static final VertexFormat POSITION_TEX_NORMAL = new VertexFormat();
}
