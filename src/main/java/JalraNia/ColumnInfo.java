package JalraNia;

import java.util.Hashtable;

/**
 * A column's name and its "other:" options; option names are matched ignoring case.
 */
class ColumnInfo {
	private final String name;
	private final Hashtable<String, String> options = new Hashtable<String, String>();

	ColumnInfo(String name) {
		this.name = name;
	}

	String getName() {
		return name;
	}

	String getOption(String key) {
		// Keys are lower-cased on both put and get, so "Other:X" and "other:x" are one option.
		return options.get(key.toLowerCase());
	}

	void setOption(String key, String value) {
		options.put(key.toLowerCase(), value);
	}
}
