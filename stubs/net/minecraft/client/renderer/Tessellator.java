// Stand-in for Minecraft 1.9.4 (host): tessellator, the shared vertex buffer and its draw call.
package net.minecraft.client.renderer;

public class Tessellator
{
	private static final Tessellator INSTANCE = new Tessellator();
	
	private final VertexBuffer buffer = new VertexBuffer();
	
	public static Tessellator func_178181_a() // getInstance
	{
		return INSTANCE;
	}
	
	public VertexBuffer func_178180_c() // getBuffer
	{
		return buffer;
	}
	
	/** Ends the batch begun on the buffer; there is no GPU, so it is only counted. */
	public void func_78381_a() // draw
	{
		buffer.finishDrawing();
	}
}
