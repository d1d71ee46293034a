// Stand-in for Minecraft 1.9.4 (host): a text component holding a literal string.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent
{
	private final String text;

	public TextComponentString(String text)
	{
		this.text = text;
	}

	@Override
	public String getUnformattedText()
	{
		return text;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof TextComponentString && String.valueOf(text).equals(String.valueOf(((TextComponentString) o).text));
	}

	@Override
	public int hashCode()
	{
		return String.valueOf(text).hashCode();
	}

	@Override
	public String toString()
	{
		// Gives only the bare text, unlike the game, whose version also lists siblings and style.
		return text;
	}
}
