// Stand-in for Forge 1.9.4 (host): logical side of the game.
package net.minecraftforge.fml.relauncher;

public enum Side
{
	/**
	 * Forge's Side also has isClient and isServer; this stub has neither.
	 */
	CLIENT, SERVER;
}
