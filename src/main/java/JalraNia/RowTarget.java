package JalraNia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the rows found under a JSON root path.
 * <br>A value below the root goes into the current row as the column named by its path below
 * the root, "/" turned into "_"; the row ends when the object at the root path closes.
 */
class RowTarget {
	private final String rootPath;
	/**
	 * Held for the caller; the collecting code here does not read it.
	 */
	private boolean streaming = false;
	private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private Map<String, String> row = new LinkedHashMap<String, String>();

	RowTarget(String rootPath) {
		this.rootPath = rootPath;
	}

	String getRootPath() {
		return rootPath;
	}

	boolean isStreaming() {
		return streaming;
	}

	void setStreaming(boolean streaming) {
		this.streaming = streaming;
	}

	void emit(String path, String value) {
		// The "/" after the root excludes the root itself and siblings such as "/json/$itemsX";
		// "/json/$items/address/city" gives column "address_city", and a repeated column keeps its
		// first position but its last value.
		if (path.startsWith(rootPath + "/"))
			row.put(path.substring(rootPath.length() + 1).replace('/', '_'), value);
	}

	void endRow() {
		// A fresh map for the next row, so kept rows never share a map.
		rows.add(row);
		row = new LinkedHashMap<String, String>();
	}

	/**
	 * The rows in the order read, each with its columns in the order first seen.
	 */
	List<Map<String, String>> getRows() {
		return rows;
	}
}
