// Stand-in for Minecraft 1.9.4 (host): an explosion that happened in a world.
package net.minecraft.world;

public class Explosion
{
}
