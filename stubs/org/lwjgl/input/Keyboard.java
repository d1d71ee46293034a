// Stand-in for LWJGL 2 (bundled with Minecraft 1.9.4): keyboard key codes and key state.
package org.lwjgl.input;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Key codes as the game hands them to screens, and the keys held down. No device is read: a run
 * presses and releases keys with {@link #setKeyDown(int, boolean)}.
 */
public class Keyboard
{
	public static final int KEY_NONE = 0;
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_1 = 2;
	public static final int KEY_0 = 11;
	public static final int KEY_MINUS = 12;
	public static final int KEY_EQUALS = 13;
	public static final int KEY_BACK = 14;
	public static final int KEY_Q = 16;
	public static final int KEY_E = 18;
	public static final int KEY_R = 19;
	public static final int KEY_P = 25;
	public static final int KEY_RETURN = 28;
	public static final int KEY_A = 30;
	public static final int KEY_SEMICOLON = 39;
	public static final int KEY_LSHIFT = 42;
	public static final int KEY_Z = 44;
	public static final int KEY_C = 46;
	public static final int KEY_B = 48;
	public static final int KEY_COMMA = 51;
	public static final int KEY_PERIOD = 52;
	public static final int KEY_SLASH = 53;
	public static final int KEY_RSHIFT = 54;
	public static final int KEY_SPACE = 57;
	public static final int KEY_HOME = 199;
	public static final int KEY_UP = 200;
	public static final int KEY_LEFT = 203;
	public static final int KEY_RIGHT = 205;
	public static final int KEY_END = 207;
	public static final int KEY_DOWN = 208;
	public static final int KEY_DELETE = 211;
	
	private static final Set<Integer> down = new HashSet<Integer>();
	private static final Map<String, Integer> names = new HashMap<String, Integer>();
	
	static
	{
		String letters = "QWERTYUIOP";
		for(int i = 0; i < letters.length(); i++) names.put(letters.substring(i, i + 1), KEY_Q + i);
		letters = "ASDFGHJKL";
		for(int i = 0; i < letters.length(); i++) names.put(letters.substring(i, i + 1), KEY_A + i);
		letters = "ZXCVBNM";
		for(int i = 0; i < letters.length(); i++) names.put(letters.substring(i, i + 1), KEY_Z + i);
		for(int i = 1; i <= 9; i++) names.put(Integer.toString(i), KEY_1 + i - 1);
		names.put("0", KEY_0);
		names.put("MINUS", KEY_MINUS);
		names.put("EQUALS", KEY_EQUALS);
		names.put("SPACE", KEY_SPACE);
		names.put("RETURN", KEY_RETURN);
		names.put("BACK", KEY_BACK);
		names.put("ESCAPE", KEY_ESCAPE);
		names.put("PERIOD", KEY_PERIOD);
		names.put("COMMA", KEY_COMMA);
		names.put("SLASH", KEY_SLASH);
		names.put("SEMICOLON", KEY_SEMICOLON);
	}
	
	public static boolean isKeyDown(int key)
	{
		// LWJGL throws IllegalStateException when the keyboard was not created; here a key never
		// pressed simply reads false.
		synchronized(down)
		{
			return down.contains(key);
		}
	}
	
	/** Presses (true) or releases (false) a key; read back by isKeyDown. */
	public static void setKeyDown(int key, boolean pressed)
	{
		synchronized(down)
		{
			if(pressed) down.add(key);
			else down.remove(key);
		}
	}
	
	/** The key code for a key name ("A", "7", "SPACE", "RETURN"...), or KEY_NONE. */
	public static int getKeyIndex(String name)
	{
		// Names are upper-cased first, so "a" finds KEY_A, while LWJGL's lookup is case-sensitive
		// and gives KEY_NONE for it.
		Integer key = names.get(name.toUpperCase());
		return key == null ? KEY_NONE : key;
	}
}
