package JalraNia;

import java.util.Hashtable;
import java.util.Map;

/**
 * A table of the catalog: its title and key/value pairs; keys are matched ignoring case.
 */
class TableInfo {
	private final String name;
	private final Hashtable<String, String> options = new Hashtable<String, String>();

	TableInfo(Hashtable<String, String> pairs) {
		// Keys that differ only in case end up as one key, and the last one put wins.
		for (Map.Entry<String, String> p : pairs.entrySet())
			options.put(p.getKey().toLowerCase(), p.getValue());
		// The name comes from the lowered "title" key, so "Title" also sets it; with no such key
		// it is null.
		name = options.get("title");
	}

	String getName() {
		return name;
	}

	String getOption(String key) {
		return options.get(key.toLowerCase());
	}
}
