package JalraNia;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Small helpers for settings, names and strings.
 */
final class ConfigUtils {

	/**
	 * Returns the system property, or def when it is not set.
	 */
	static String getValue(String key, String def) {
		return System.getProperty(key, def);
	}

	static boolean isEmpty(String s) {
		return (s == null) || (s.length() == 0);
	}

	/**
	 * Null-safe equality, for strings and other values alike.
	 */
	static boolean isEqual(Object a, Object b) {
		// Delegates to a.equals, so the type's own equality decides.
		return (a == null) ? (b == null) : a.equals(b);
	}

	/**
	 * "true" in any case gives true, any other text false; no text gives def.
	 */
	static boolean toBoolean(String s, boolean def) {
		if (isEmpty(s))
			return def;
		// Other text such as "yes" or "1" gives false, not def.
		return s.equalsIgnoreCase("true");
	}

	static <K> Enumeration<K> keys(Hashtable<K, ?> table) {
		return table.keys();
	}

	static String firstNonEmpty(String first, String second) {
		return isEmpty(first) ? second : first;
	}

	static boolean contains(String s, String part, boolean ignoreCase) {
		if (s == null)
			return false;
		if (ignoreCase)
			return s.toLowerCase().contains(part.toLowerCase());
		return s.contains(part);
	}

	/**
	 * Splits at any of the delimiter characters; empty pieces are dropped.
	 */
	static String[] tokenize(String s, String delims) {
		ArrayList<String> parts = new ArrayList<String>();
		// Each character of delims is a delimiter on its own, so ", " splits at a comma or a
		// space.
		StringTokenizer st = new StringTokenizer(s, delims);
		while (st.hasMoreTokens())
			parts.add(st.nextToken());
		return parts.toArray(new String[0]);
	}

	/**
	 * Splits at the separator and keeps empty fields, so "a,,b" gives three fields.
	 */
	static String[] split(String s, char separator) {
		ArrayList<String> parts = new ArrayList<String>();
		int start = 0;
		// Each pass resumes after the last separator found.
		for (int i = s.indexOf(separator); i >= 0; i = s.indexOf(separator, start)) {
			parts.add(s.substring(start, i));
			start = i + 1;
		}
		// The text after the last separator is always added, so "" gives one empty field and "a,"
		// gives two.
		parts.add(s.substring(start));
		return parts.toArray(new String[0]);
	}

	/**
	 * Names match when they are equal ignoring case.
	 */
	static boolean matchesName(String name, String other) {
		// A null name never matches, not even a null other.
		return (name != null) && name.equalsIgnoreCase(other);
	}
}
