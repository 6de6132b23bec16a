package JalraNia;

import java.util.List;

/**
 * Connection property definitions, read one property at a time.
 * <br>Fields: 0 name, 1 type, 2 category, 3 default, 4 choices (comma list), 5 description,
 * 6 "true" when required.
 */
class PropertyDefinitions {
	private final List<String[]> rows;
	/**
	 * Starts at -1 so the first hasNextProperty() moves to row 0.
	 */
	private int current = -1;

	PropertyDefinitions(List<String[]> rows) {
		this.rows = rows;
	}

	/**
	 * Moves to the next property; false when there is none left.
	 */
	boolean hasNextProperty() {
		current++;
		return current < rows.size();
	}

	String getField(int index) {
		// Valid only after hasNextProperty() returned true; a row with fewer fields throws.
		return rows.get(current)[index];
	}

	boolean isRequired() {
		// Case is ignored, so "TRUE" counts; any other text, empty included, means not required.
		return getField(6).equalsIgnoreCase("true");
	}
}
