package JalraNia;

import java.util.Map;

/**
 * A test that a fetched row must pass.
 */
interface FilterExpression {
	/**
	 * The row maps column names to their text; true keeps the row.
	 */
	boolean matches(Map<String, String> row);
}
