package valnevia.machpcraft.common.util;

public class ColorUtil
{
	/** The game's formatting code prefix */
	public static final char SECTION = '\u00a7';
	
	/**
	 * Turns '&' colour codes ("&c", "&l", "&r": a code letter 0-9, a-f, k-o or r, any case) into the
	 * game's '\u00a7' codes. Text already in the game's codes and "<br>" are left as they are, and a
	 * second call changes nothing, since no '&' code is left.
	 */
	public static String format(String text)
	{
		if(text == null) return null;
		
		StringBuilder out = new StringBuilder(text.length());
		
		for(int i = 0; i < text.length(); ++i)
		{
			char c = text.charAt(i);
			
			// A trailing '&' or one before a non-code character is kept: "&z" stays, "&C" becomes
			// the code for c.
			if(c == '&' && i + 1 < text.length() && isCode(text.charAt(i + 1)))
			{
				// Lower case, so "&A" and "&a" give the same code.
				out.append(SECTION).append(Character.toLowerCase(text.charAt(i + 1)));
				++i;
			}
			else out.append(c);
		}
		
		return out.toString();
	}
	
	private static boolean isCode(char c)
	{
		c = Character.toLowerCase(c);
		return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'k' && c <= 'o') || c == 'r';
	}
}
