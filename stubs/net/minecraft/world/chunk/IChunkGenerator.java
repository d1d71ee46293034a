// Stand-in for Minecraft 1.9.4 (host): the chunk generator handed to world generators.
package net.minecraft.world.chunk;

public interface IChunkGenerator
{
}
