// Stand-in for Minecraft 1.9.4 (host): a piece of chat or display text.
package net.minecraft.util.text;

public interface ITextComponent
{
	/** The plain text, formatting codes included as written. */
	String getUnformattedText();
}
