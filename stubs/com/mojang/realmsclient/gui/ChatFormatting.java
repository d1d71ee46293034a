// Stand-in for Minecraft 1.9.4 (host, bundled Realms library): chat formatting codes.
package com.mojang.realmsclient.gui;

public enum ChatFormatting
{
	/**
	 * Only RED and BOLD; the Realms enum holds every code.
	 */
	RED('c'),
	BOLD('l');

	private final char code;

	private ChatFormatting(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
