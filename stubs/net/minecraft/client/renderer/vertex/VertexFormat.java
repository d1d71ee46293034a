// Stand-in for Minecraft 1.9.4 (host): vertex format; the stand-in buffer keeps every value given, whatever the format.
package net.minecraft.client.renderer.vertex;

/**
 * Holds no elements here; Minecraft's lists the vertex elements.
 */
public class VertexFormat
{
}
