// Stand-in for Forge 1.9.4 (host): version strings ordered part by part, numbers numerically.
package net.minecraftforge.fml.common.versioning;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A version is split at '.', '-', '_' and where digits meet letters: "1.1.10" is 1, 1, 10 and
 * "2.0-rc1" is 2, 0, rc, 1. Parts are compared in order; numbers numerically, words as
 * qualifiers: alpha &lt; beta &lt; milestone &lt; rc &lt; snapshot &lt; release (none, "ga",
 * "final") &lt; sp &lt; any other word (then alphabetically). A number is above a word. A missing
 * part counts as 0 or release, so "1.0" equals "1.0.0" and "1.0-alpha" is below "1.0".
 */
public class ComparableVersion implements Comparable<ComparableVersion>
{
	private static final List<String> QUALIFIERS = Arrays.asList("alpha", "beta", "milestone", "rc", "snapshot", "", "sp");

	/** BigInteger or String (a qualifier), trailing 0 / release parts dropped. */
	private final List<Object> items = new ArrayList<Object>();

	public ComparableVersion(String version)
	{
		String v = version.toLowerCase(Locale.ENGLISH);
		StringBuilder token = new StringBuilder();
		for(int i = 0; i < v.length(); i++)
		{
			char c = v.charAt(i);
			if(c == '.' || c == '-' || c == '_')
			{
				addItem(token.toString());
				token.setLength(0);
				continue;
			}
			if(token.length() > 0 && Character.isDigit(c) != Character.isDigit(token.charAt(token.length() - 1)))
			{
				addItem(token.toString());
				token.setLength(0);
			}
			token.append(c);
		}
		addItem(token.toString());
		while(!items.isEmpty() && isNull(items.get(items.size() - 1)))
			items.remove(items.size() - 1);
	}

	private void addItem(String token)
	{
		if(token.isEmpty())
			items.add(BigInteger.ZERO);
		else if(Character.isDigit(token.charAt(0)))
			items.add(new BigInteger(token));
		else
			items.add(canonical(token));
	}

	private static String canonical(String word)
	{
		if(word.equals("a"))
			return "alpha";
		if(word.equals("b"))
			return "beta";
		if(word.equals("m"))
			return "milestone";
		if(word.equals("cr"))
			return "rc";
		if(word.equals("ga") || word.equals("final") || word.equals("release"))
			return "";
		return word;
	}

	private static boolean isNull(Object item)
	{
		return item instanceof BigInteger ? ((BigInteger) item).signum() == 0 : ((String) item).isEmpty();
	}

	private static int rank(String q)
	{
		int i = QUALIFIERS.indexOf(q);
		return i < 0 ? QUALIFIERS.size() : i;
	}

	/** item may be null (a missing part). */
	private static int compareItems(Object a, Object b)
	{
		if(a == null && b == null)
			return 0;
		if(a == null)
			return -compareItems(b, null);
		if(a instanceof BigInteger)
		{
			if(b == null)
				return ((BigInteger) a).signum();
			if(b instanceof BigInteger)
				return ((BigInteger) a).compareTo((BigInteger) b);
			return 1;
		}
		String qa = (String) a;
		if(b == null)
			return Integer.compare(rank(qa), rank(""));
		if(b instanceof BigInteger)
			return -1;
		String qb = (String) b;
		int r = Integer.compare(rank(qa), rank(qb));
		if(r != 0 || rank(qa) < QUALIFIERS.size())
			return r;
		return qa.compareTo(qb);
	}

	/**
	 * Forge's ComparableVersion also defines equals, hashCode and toString; this stub defines only
	 * compareTo, so equals here is identity.
	 */
	@Override
	public int compareTo(ComparableVersion o)
	{
		int n = Math.max(items.size(), o.items.size());
		for(int i = 0; i < n; i++)
		{
			Object a = i < items.size() ? items.get(i) : null;
			Object b = i < o.items.size() ? o.items.get(i) : null;
			int r = compareItems(a, b);
			if(r != 0)
				return r;
		}
		return 0;
	}
}
