// Stand-in for Minecraft 1.9.4 (host): vertex buffer; keeps and counts the vertices it is given.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

/**
 * Nothing is uploaded anywhere. The buffer keeps the vertices of the batch being built (position,
 * texture, lightmap and colour as given) and counts every finished vertex, so a run can read what
 * a renderer produced.
 */
public class VertexBuffer
{
	/** One finished vertex: the values last given before endVertex. */
	public static class Vertex
	{
		public final double x, y, z;
		public final double u, v;
		public final int skyLight, blockLight;
		public final float red, green, blue, alpha;
		
		Vertex(double x, double y, double z, double u, double v, int skyLight, int blockLight, float red, float green, float blue, float alpha)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.u = u;
			this.v = v;
			this.skyLight = skyLight;
			this.blockLight = blockLight;
			this.red = red;
			this.green = green;
			this.blue = blue;
			this.alpha = alpha;
		}
	}
	
	private boolean drawing;
	private List<Vertex> vertices = new ArrayList<Vertex>();
	private List<Vertex> lastDrawn = Collections.emptyList();
	private List<Vertex> drawnSinceReset = new ArrayList<Vertex>();
	private long totalVertices;
	
	private double x, y, z, u, v;
	private int skyLight, blockLight;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	
	public void func_181668_a(int mode, VertexFormat format) // begin
	{
		if(drawing) throw new IllegalStateException("Already building!");
		drawing = true;
		vertices = new ArrayList<Vertex>();
	}
	
	public VertexBuffer func_181662_b(double x, double y, double z) // pos
	{
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
	
	public VertexBuffer func_187315_a(double u, double v) // tex
	{
		this.u = u;
		this.v = v;
		return this;
	}
	
	public VertexBuffer func_187314_a(int skyLight, int blockLight) // lightmap
	{
		this.skyLight = skyLight;
		this.blockLight = blockLight;
		return this;
	}
	
	public VertexBuffer func_181666_a(float red, float green, float blue, float alpha) // color
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
		return this;
	}
	
	public void func_181675_d() // endVertex
	{
		if(!drawing) throw new IllegalStateException("Not building!");
		vertices.add(new Vertex(x, y, z, u, v, skyLight, blockLight, red, green, blue, alpha));
		totalVertices++;
	}
	
	/** Ends the batch (Tessellator.draw calls it); its vertices become the last drawn batch. */
	public void finishDrawing()
	{
		if(!drawing) throw new IllegalStateException("Not building!");
		drawing = false;
		lastDrawn = Collections.unmodifiableList(vertices);
		drawnSinceReset.addAll(vertices);
		vertices = new ArrayList<Vertex>();
	}
	
	/** The vertices of the batch drawn last. */
	public List<Vertex> getLastDrawn()
	{
		return lastDrawn;
	}
	
	/** The vertices of every batch drawn since the last reset. */
	public List<Vertex> getDrawnSinceReset()
	{
		return drawnSinceReset;
	}
	
	/** Every vertex finished since the last reset, drawn or not. */
	public long getTotalVertices()
	{
		return totalVertices;
	}
	
	/** Zeroes the counters (the open batch, if any, stays open). */
	public void resetCounters()
	{
		totalVertices = 0;
		lastDrawn = Collections.emptyList();
		drawnSinceReset = new ArrayList<Vertex>();
	}
}
